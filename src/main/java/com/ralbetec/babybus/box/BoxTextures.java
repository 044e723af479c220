package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * The box's textures. The loaders are found by name through SYBo.gotoLayer, so they stay public,
 * static and without arguments.
 */
public class BoxTextures {

	public static Texture2D box_loading;// 加载界面
	public static Texture2D box_bg;// 盒子主界面背景
	public static Texture2D box_play;// 开始按钮
	public static Texture2D box_rest_bg;
	public static Texture2D box_rest_star1;
	public static Texture2D box_rest_star2;
	public static Texture2D box_rest_item;// 月亮等 (night_item.plist)
	public static Texture2D box_rest_title;
	public static Texture2D box_rest_panda_day;
	public static Texture2D box_rest_panda_night;
	public static Texture2D box_rest_back;

	public static void loadLoading() {
		box_loading = Texture2DUtil.makePNG("box/loading.png");
	}

	public static void loadBoxLayer1() {
		box_bg = Texture2DUtil.makePNG("box/bg.png");
		box_play = Texture2DUtil.makePNG("box/btn_play.png");
	}

	// BoxLayer3 and BoxLayer32 show the same screen as BoxLayer1
	public static void loadBoxLayer3() {
		loadBoxLayer1();
	}

	public static void loadRest() {
		box_rest_bg = Texture2DUtil.makePNG("box/rest/bg.png");
		box_rest_star1 = Texture2DUtil.makePNG("box/rest/star1.png");
		box_rest_star2 = Texture2DUtil.makePNG("box/rest/star2.png");
		box_rest_item = Texture2DUtil.makePNG("box/rest/night_item.png");
		box_rest_title = Texture2DUtil.makePNG("box/rest/title.png");
		box_rest_panda_day = Texture2DUtil.makePNG("box/rest/panda_day.png");
		box_rest_panda_night = Texture2DUtil.makePNG("box/rest/panda_night.png");
		box_rest_back = Texture2DUtil.makePNG("box/rest/btn_back.png");
	}
}
