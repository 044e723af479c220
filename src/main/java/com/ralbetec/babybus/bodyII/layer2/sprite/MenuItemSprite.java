/*
 * A menu button for one choice in one part group. On touch end, it plays a click, asks bo to show
 * that part, switches to its selected frame with a blink, and tells the menu which item was
 * chosen. setSelect and setUnselect mirror each other: each writes the flag in menu.itemIsSelect
 * and picks the frame for the same group and index from the menus sheet. setUnselect also stops
 * the blink.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 菜单项Sprite
 */
public class MenuItemSprite extends SYSprite {

    /**
     * group picks the case in setSelect and setUnselect, from 0 to 6. Groups 0, 1, 2, 4 and 6 use
     * frame names like those of HairSprite, EyeBrowSprite, EyeSprite, EarSprite and DressSprite.
     */
    int group;
    int index;
    Layer2Bo bo;
    boolean isSelect=false;
    /**
     * The owning menu holds the itemIsSelect table indexed [group][index], which is kept in step
     * with isSelect.
     */
    MenuSprite menu;


    public MenuItemSprite (WYRect rect, float x, float y,
                           int group, int index, Layer2Bo bo, MenuSprite menu) {
        super(Textures.menus, rect, x, y);
        this.group = group;
        this.index = index;
        this.bo = bo;
        this.menu = menu;
        setTouchEnabled(true);
    }
    public boolean wyTouchesEnded(MotionEvent event) {
        // bo.showParts runs first, then this item marks itself selected, and only then does
        // menu.refreshSelect get the group and index.
        AudioManager.playEffect(R.raw.onclick);
        bo.showParts(group, index);
        setSelect();
        menu.refreshSelect(group,index);
        return super.wyTouchesEnded(event);
    }

    public void setSelect(){
        isSelect=true;
        menu.itemIsSelect[group][index]=true;
        WYRect[] rect=null;
        // A group outside 0 to 6 leaves rect null, and setTextureRect then throws a
        // NullPointerException.
        switch (group) {
            case 0:
                // Selected frames use the "_2"/"2" names. setUnselect uses the matching "_1"/"1"
                // names at the same index.
                rect = getMenuItemRect(new String[]{"hair1_1_2.png", "hair1_2_2.png", "hair1_3_2.png", "hair1_4_2.png", "hair2_1_2.png", "hair2_2_2.png", "hair2_3_2.png", "hair2_4_2.png"});
                break;
            case 1:
                rect = getMenuItemRect(new String[]{"meimao1_12.png", "meimao1_22.png", "meimao1_32.png", "meimao1_42.png", "meimao2_12.png", "meimao2_22.png", "meimao2_32.png", "meimao2_42.png"});
                break;
            case 2:
                rect = getMenuItemRect(new String[]{"yangjing1_12.png", "yangjing1_22.png",
                        "yangjing1_32.png", "yangjing1_42.png",
                        "yangjing2_12.png", "yangjing2_22.png", "yangjing2_32.png", "yangjing2_42.png"});
                break;
            case 3:
                rect = getMenuItemRect(new String[]{"bizi_1_2.png", "bizi_2_2.png", "bizi_3_2.png", "bizi_4_2.png"});
                break;
            case 4:
                rect = getMenuItemRect(new String[]{"erduo_1_2.png", "erduo_2_2.png", "erduo_3_2.png", "erduo_4_2.png"});
                break;
            case 5:
                rect = getMenuItemRect(new String[]{"zui1_2.png", "zui2_2.png", "zui3_2.png", "zui4_2.png", "zui5_2.png", "zui6_2.png"});
                break;
            case 6:
                rect = getMenuItemRect(new String[]{"dress1_12.png", "dress1_22.png", "dress1_32.png", "dress1_42.png", "dress2_12.png","dress2_22.png", "dress2_32.png", "dress2_42.png"});
                break;
        }
        // The index must fit the group's list: four names for groups 3 and 4, six for group 5 and
        // eight for the others.
        setTextureRect(rect[index]);
        // The blink keeps running until setUnselect stops all actions.
        runAction(bo.actionBlink());
    }
    /**
     * This undoes setSelect: it clears both flags and shows the "_1"/"1" frame for the same group
     * and index.
     */
    public void setUnselect(){
        isSelect=false;
        menu.itemIsSelect[group][index]=false;
        WYRect[] rect=null;
        switch(group){
            case 0:
                rect= getMenuItemRect(new String[] {"hair1_1_1.png",	"hair1_2_1.png",	"hair1_3_1.png",	"hair1_4_1.png",
                        "hair2_1_1.png","hair2_2_1.png",	"hair2_3_1.png",	"hair2_4_1.png"});
                break;
            case 1:
                rect= getMenuItemRect(new String[] {"meimao1_11.png",	"meimao1_21.png",	"meimao1_31.png",	"meimao1_41.png",
                        "meimao2_11.png",	"meimao2_21.png",	"meimao2_31.png",	"meimao2_41.png"});
                break;
            case 2:
                rect = getMenuItemRect(new String[]{"yangjing1_11.png",	"yangjing1_21.png",	"yangjing1_31.png",	"yangjing1_41.png",
                        "yangjing2_11.png",	"yangjing2_21.png",	"yangjing2_31.png",	"yangjing2_41.png"});
                break;
            case 3:
                rect = getMenuItemRect(new String[]{"bizi_1_1.png", "bizi_2_1.png", "bizi_3_1.png", "bizi_4_1.png"});
                break;
            case 4:
                rect = getMenuItemRect(new String[]{"erduo_1_1.png", "erduo_2_1.png", "erduo_3_1.png", "erduo_4_1.png"});
                break;
            case 5:	
                rect = getMenuItemRect(new String[]{"zui1_1.png", "zui2_1.png", "zui3_1.png", "zui4_1.png", "zui5_1.png", "zui6_1.png"});
                break;
            case 6:
                rect = getMenuItemRect(new String[]{"dress1_11.png", "dress1_21.png", "dress1_31.png", "dress1_41.png",
                        "dress2_11.png", "dress2_21.png", "dress2_31.png", "dress2_41.png"});
                break;
        }
        setTextureRect(rect[index]);
        // Stopping every action ends the blink, and the scale is then set back to 1 so a stopped
        // action leaves no leftover size.
        stopAllActions();
        setScale(1);
    }
    /**
     * All menu frames are looked up through bo in menus.plist against the menus texture.
     */
    private WYRect[] getMenuItemRect(String[] name ){
        return bo.getWYRects("img/scene2/menus.plist", Textures.menus, name);
    }

}
