/*
 * Swaps the texture region of one menu sprite between frames of a shared menus atlas, so a menu
 * entry can show either a normal or a selected look. The caller picks a feature group and an item
 * inside it. setSprite uses the normal frames and setSelectSprite uses the matching selected
 * frames. Both look up the whole group's rects on every call before picking one.
 */
package com.ralbetec.babybus.bodyII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

public class MenuItemBo extends SYBo{

	/**
	 * The sprite whose texture region is changed; the caller supplies it and it is never replaced.
	 */
	Sprite item;
	public MenuItemBo(Sprite item){
		this.item = item;
	}
	
	/***
	 * @Description:菜单Item
	 */
	private WYRect[] getMenuItemRect(String[] name){
		return getWYRects("img/scene2/menus.plist", Textures.menus, name);
	}
	/**
	 * The group picks one of seven name lists and index picks a frame in it. So group must be 0 to
	 * 6, and index must be below that group's size: 8 for hair, brows, glasses and clothes, 4 for
	 * nose and ears, and 6 for mouth. For example, group 3 with index 2 shows "bizi_3_1.png".
	 */
	public void setSprite(int group,int index){
		
		WYRect[] rect = null;
		
		switch (group) {
		case 0:
			//头型
			rect = getMenuItemRect(new String[]{
					"hair1_1_1.png","hair1_2_1.png","hair1_3_1.png","hair1_4_1.png","hair2_1_1.png","hair2_2_1.png","hair2_3_1.png","hair2_4_1.png"
			});
			break;
		case 1:
			//眉毛
			rect = getMenuItemRect(new String[]{
					"meimao1_11.png","meimao1_21.png","meimao1_31.png","meimao1_41.png","meimao2_11.png","meimao2_21.png","meimao2_31.png","meimao2_41.png"
			});
			break;
		case 2:
			//眼镜
			rect = getMenuItemRect(new String[]{
					"yangjing1_11.png","yangjing1_21.png","yangjing1_31.png","yangjing1_41.png","yangjing2_11.png","yangjing2_21.png","yangjing2_31.png","yangjing2_41.png"
			});
			break;
		case 3:
			//鼻子
			rect = getMenuItemRect(new String[]{
					"bizi_1_1.png","bizi_2_1.png","bizi_3_1.png","bizi_4_1.png"
			});
			break;
		case 4:
			//耳朵
			rect = getMenuItemRect(new String[]{
					"erduo_1_1.png","erduo_2_1.png","erduo_3_1.png","erduo_4_1.png"
			});
			break;
		case 5:
			//嘴巴
			rect = getMenuItemRect(new String[]{
					"zui1_1.png","zui2_1.png","zui3_1.png","zui4_1.png","zui5_1.png","zui6_1.png"
			});
			break;
		case 6:
			//衣服
			rect = getMenuItemRect(new String[]{
					"dress1_11.png","dress1_21.png","dress1_31.png","dress1_41.png","dress2_11.png","dress2_21.png","dress2_31.png","dress2_41.png"
			});
			break;
		default:
			break;
		}
		item.setTextureRect(rect[index]);
	}
	/**
	 * Mirrors setSprite with the same groups and positions but the selected-state frame names, so
	 * the same group and index pair toggles one item between its two looks.
	 */
	public void setSelectSprite(int group,int index){
		
		WYRect[] rect = null;
		
		switch (group) {
		case 0:
			//头型
			rect = getMenuItemRect(new String[]{
					"hair1_1_2.png","hair1_2_2.png","hair1_3_2.png","hair1_4_2.png","hair2_1_2.png","hair2_2_2.png","hair2_3_2.png","hair2_4_2.png"
			});
			break;
		case 1:
			//眉毛
			rect = getMenuItemRect(new String[]{
					"meimao1_12.png","meimao1_22.png","meimao1_32.png","meimao1_42.png","meimao2_12.png","meimao2_22.png","meimao2_32.png","meimao2_42.png"
			});
			break;
		case 2:
			//眼镜
			rect = getMenuItemRect(new String[]{
					"yangjing1_12.png","yangjing1_22.png","yangjing1_32.png","yangjing1_42.png","yangjing2_12.png","yangjing2_22.png","yangjing2_32.png","yangjing2_42.png"
			});
			break;
		case 3:
			//鼻子
			rect = getMenuItemRect(new String[]{
					"bizi_1_2.png","bizi_2_2.png","bizi_3_2.png","bizi_4_2.png"
			});
			break;
		case 4:
			//耳朵
			rect = getMenuItemRect(new String[]{
					"erduo_1_2.png","erduo_2_2.png","erduo_3_2.png","erduo_4_2.png"
			});
			break;
		case 5:
			//嘴巴
			rect = getMenuItemRect(new String[]{
					"zui1_2.png","zui2_2.png","zui3_2.png","zui4_2.png","zui5_2.png","zui6_2.png"
			});
			break;
		case 6:
			//衣服
			rect = getMenuItemRect(new String[]{
					"dress1_12.png","dress1_22.png","dress1_32.png","dress1_42.png","dress2_12.png","dress2_22.png","dress2_32.png","dress2_42.png"
			});
			break;
		default:
			break;
		}
		item.setTextureRect(rect[index]);
	}
}
