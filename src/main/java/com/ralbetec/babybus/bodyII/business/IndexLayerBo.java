/*
 * Adds the index screen's controls to the IndexLayer it was given. Two card buttons both call the
 * layer's showloading(float,int), differing only in their second argument. A back button leaves
 * for a new WelcomeLayer scene, and a music button is placed at the top right. Each add method
 * only attaches children, so the caller decides which ones run and in what order.
 */
package com.ralbetec.babybus.bodyII.business;

import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.layer.IndexLayer;
import com.ralbetec.babybus.bodyII.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.LeftPushInTransition;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 类说明:indexLayerBo
 */

public class IndexLayerBo extends SYBo{
	IndexLayer layer;
	public SYButton card1,card2;
	
	public IndexLayerBo(IndexLayer l){
		// Every add method attaches its nodes to this layer.
		layer = l;
	}
	
	/**
	 * 函数说明:方法用来添加测试小图形
	 */
	public void addTestSprite(){
		// Uses 800x480 design coordinates.
		SYSprite car = new SYSprite(Textures.btn_return, 300, 400);
		layer.addChild(car);
	}
	
	/**
	 * 函数说明:方法用来添加测试文字
	 */
	public void addTestLabel(){
		
	}
		
	/**
	 * 函数说明:触摸屏幕处理
	 * @param x x坐标
	 * @param y y坐标
	 */
	public void handleTouch(float x,float y){
	}
	
	/**
	 * 
	 * 函数说明:锦囊卡上的图片
	 */
	public void addCard(){
		//截取身体部位数组
		card1 = SYButton.make(Textures.card1, new TargetSelector(layer,"showloading(float,int)",new Object[]{0,0}));
		//截取器官数组
		card2 = SYButton.make(Textures.card2, new TargetSelector(layer,"showloading(float,int)",new Object[]{0,1}));
		
		// card1 sits right of centre and card2 left of centre, both at half of the 480 height.
		card1.setPosition(590, 240);
		card2.setPosition(210, 240);
		
		layer.addChild(card1);
		layer.addChild(card2);	
	}
	
	/**
	 * 
	 * 函数说明:添加返回按钮
	 */
	public void addBackBtn(){
		//返回按钮
		SYButton btn = SYButton.make(Textures.back_03, new TargetSelector(this, "back", null));
		// The touch priority uses the LAYER value inherited from SYBo.
		btn.setTouchPriority(LAYER);
		btn.setPosition(60, 450);
		btn.setScale(1.5f);
		layer.addChild(btn);		
	}
	
	/**
	 * 
	 * 函数说明:返回
	 */
	public void back(){
		AudioManager.playEffect(R.raw.onclick);
		// Background music is stopped before the scene change, so it does not carry over to the
		// welcome screen.
		AudioManager.stopBackgroundMusic();
		Scene scene =  Scene.make();
		scene.addChild(new WelcomeLayer());
		// The current scene is replaced by a fresh one holding a new WelcomeLayer, entered through
		// a left push transition.
		Director.getInstance().replaceScene((TransitionScene) LeftPushInTransition.make_2(1, scene).autoRelease());
	}
	
	/**
	 * 
	 * 函数说明:背景音乐按钮的添加
	 */
	public void addMusicBtn(){
		// The button gets both the open and the close texture at its position, (740, 450).
		SYBgMusicButton btn = new SYBgMusicButton(740, 450, Textures.btn_music_open_00, Textures.btn_music_close_00);
		btn.setScale(1.5f);
		layer.addChild(btn);
	}
	
	
	

	
	

}
