/*
 * Static holder for scene textures, extending BoxTextures. loadWelcome fills the welcome-screen
 * fields and welcome sounds. loadCard loads the set for scene 0, 1 or 2 and writes progress text
 * to a label. SYBo.gotoLayer calls these load methods by name through reflection. Several fields,
 * such as stars, bg_1 and back_03, are written by more than one loader, so each holds whatever the
 * last load put there.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.bodyII.Sounds;
import com.ralbetec.babybus.box.BoxTextures;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

public class Textures extends BoxTextures {

	public static Texture2D welcome_bg;// 欢迎界面背景图
	public static Texture2D panda;// 熊猫
	public static Texture2D bg_0;
	public static Texture2D card1;// 面板1
	public static Texture2D card2;// 面板2
	public static Texture2D btn_music_open_00;// 欢迎界面音乐开
	public static Texture2D btn_music_close_00;// 欢迎界面音乐关
	public static Texture2D back_03;// 返回按钮
	public static Texture2D btn_return;// 返回按钮
	public static Texture2D btn_return1;// 返回按钮图标
	public static Texture2D btn_return2;// 返回按钮图标
	public static Texture2D up;
	public static Texture2D down;
	public static Texture2D font;
	public static Texture2D rope1;// 绳子
	public static Texture2D p;
	public static Texture2D y;

	/**
	 * The background and font paths include LanguageUtil.language(), giving one image per
	 * language; the other images are shared across languages. Welcome sounds are loaded last.
	 */
	public static void loadWelcome() {
		welcome_bg = Texture2DUtil.makePNG("img/welcome/"
				+ LanguageUtil.language() + "/bgwelcome.png");
		panda = Texture2DUtil.makePNG("img/welcome/panda.png");
		bg_0 = Texture2DUtil.makePNG("img/welcome/bg.png");
		card1 = Texture2DUtil.makePNG("img/welcome/card1.png");
		card2 = Texture2DUtil.makePNG("img/welcome/card2.png");

		back_03 = Texture2DUtil.makePNG("img/scene3/back_btn.png");
		// These paths are the same ones SYBo.addReturnButton loads through makePNG_Temp.
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		btn_music_open_00 = Texture2DUtil.makePNG("img/welcome/btn_music_open.png");
		btn_music_close_00 = Texture2DUtil.makePNG("img/welcome/btn_music_close.png");
		
		up=Texture2DUtil.makePNG("img/scene2/up.png");
		down=Texture2DUtil.makePNG("img/scene2/down.png");
		font=Texture2DUtil.makePNG("img/welcome/"
				+ LanguageUtil.language() + "/font.png");
		rope1 = Texture2DUtil.makePNG("img/welcome/rope.png");
		p = Texture2DUtil.makePNG("img/welcome/p.png");
		y = Texture2DUtil.makePNG("img/welcome/y.png");
		Sounds.loadWelcomeSounds();
	}

	/**
	 * Does nothing, so welcome textures stay in the TextureManager until something clears it, such
	 * as unloadCard or gotoLayer with releaseAll.
	 */
	public static void unloadWelcome() {
		
	}

	// scene1资源

	public static Texture2D stars;// 星星
	public static Texture2D animLayer;
	public static Texture2D puppet;
	public static Texture2D rope;
	/**
	 * bg_1 holds the scene1 background after case 0 and the scene2 background after case 1.
	 */
	public static Texture2D bg_1;
	public static Texture2D back_01;
	public static Texture2D btn_music_open_01;
	public static Texture2D btn_music_close_01;

	// scene2 资源
	public static Texture2D stage_1;// 舞台图像部分1
	public static Texture2D stage_2;// 舞台图像部分2
	public static Texture2D parts;

	public static Texture2D back_02;
	public static Texture2D menus;
	public static Texture2D hair;
	public static Texture2D menu_bg;
	public static Texture2D showPhoto_btn;
	public static Texture2D btn_album;
	public static Texture2D btn_music_open_02;
	public static Texture2D btn_music_close_02;
	// scene3资源
	public static Texture2D commonBg;

	public static Texture2D shot;
	public static Texture2D head;
	public static Texture2D body1;// 身体
	public static Texture2D body_1;// 身体
	public static Texture2D body_2;// 身体

	public static Texture2D btn_clear;
	public static Texture2D body_bottom;
	public static Texture2D btn_share;// 分享按钮
	public static Texture2D dot1;
	public static Texture2D dot2;
	public static Texture2D fire;

	/**
	 * The Integer is unboxed for the switch, so a null index throws NullPointerException. An index
	 * outside 0–2 loads nothing but still reaches the final 100% text. For index 1 the label reads
	 * 80%, then 90%, then 100%.
	 */
	public static void loadCard(Integer index, Label label) {
		switch (index) {
		case 0:
			animLayer = Texture2DUtil
					.makePNG("img/scene1/animLayer1.png");
			puppet = Texture2DUtil
					.makePNG("img/scene1/puppet.png");
			rope = Texture2DUtil.makePNG("img/scene1/rope.png");
			bg_1 = Texture2DUtil.makePNG("img/scene1/background.png");

			label.setText("loading ... 90%");
			back_01 = Texture2DUtil.makePNG("img/scene1/back.png");
			btn_music_open_01 = Texture2DUtil.makePNG("img/scene1/btn_sound_open.png");
			btn_music_close_01 = Texture2DUtil.makePNG("img/scene1/btn_sound_close.png");
			// Scene 1 takes its stars from the scene2 folder.
			stars = Texture2DUtil.makePNG("img/scene2/stars.png");
			break;
		case 1:
			back_02 = Texture2DUtil.makePNG("img/scene2/back.png");
			showPhoto_btn = Texture2DUtil.makePNG("img/scene2/btn_showPhoto.png");
			btn_album = Texture2DUtil.makePNG("img/scene2/btn_album.png");
			btn_music_open_02 = Texture2DUtil.makePNG("img/scene2/btn_sound_open.png");
			btn_music_close_02 = Texture2DUtil.makePNG("img/scene2/btn_sound_close.png");
			bg_1 = Texture2DUtil.makePNG("img/scene2/bg.png");
			stage_1 = Texture2DUtil.makePNG("img/scene2/stage_1.png");
			stage_2 = Texture2DUtil.makePNG("img/scene2/stage_2.png");

			label.setText("loading ... 80%");
			parts = Texture2DUtil.makePNG("img/scene2/parts.png");
			menus = Texture2DUtil.makePNG("img/scene2/menus.png");
			hair = Texture2DUtil.makePNG("img/scene2/hair.png");
			menu_bg = Texture2DUtil.makePNG("img/scene2/menu_bg.png");
			stars = Texture2DUtil.makePNG("img/scene2/stars.png");

			label.setText("loading ... 90%");
			shot = Texture2DUtil.makePNG("img/scene2/shot.png");
			head = Texture2DUtil.makePNG("img/scene2/head.png");
			body_bottom = Texture2DUtil.makePNG("img/scene2/body_bottom.png");
			body1 = Texture2DUtil.makePNG("img/scene2/body1.png");
			break;
		case 2:
			stars = Texture2DUtil.makePNG("img/scene2/stars.png");
			commonBg = Texture2DUtil.makePNG("img/scene3/bg.png");
			btn_clear = Texture2DUtil.makePNG("img/scene3/delet_btn.png");
			dot1 = Texture2DUtil.makePNG("img/scene3/dot1.png");

			label.setText("loading ... 90%");
			dot2 = Texture2DUtil.makePNG("img/scene3/dot2.png");
			// back_03 is also set by loadWelcome; assigning it here makes the field refer to a
			// newly loaded texture for scene 3.
			back_03 = Texture2DUtil.makePNG("img/scene3/back_btn.png");
			btn_share = Texture2DUtil.makePNG("img/scene3/share.png");
			fire = Texture2DUtil.makePNG("img/scene3/fire.png");
			break;

		}
		// Runs after every case, including an unmatched index.
		label.setText("loading ... 100%");
	}

	/**
	 * The index is ignored and every texture in the TextureManager is removed, including welcome
	 * and box ones. The static fields are not cleared, so a load method must run again before they
	 * are used.
	 */
	public static void unloadCard(Integer index) {
		TextureManager tm = TextureManager.getInstance();
		tm.removeAllTextures();
	}
}
