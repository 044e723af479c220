/*
 * Builds the welcome screen's decorations on a WelcomeLayer: the panda sprite, two rocking title
 * letters, and a text layer for Chinese and Japanese locales. Both letters use a looping action
 * built by actionFont. The second letter starts two seconds after the first and tilts the opposite
 * way.
 */
package com.ralbetec.babybus.bodyII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.layer.FontLayer;
import com.ralbetec.babybus.bodyII.layer.WelcomeLayer;
import com.ralbetec.babybus.bodyII.sprite.PandaSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Locale;

public class WelcomeLayerBo extends SYBo{


	public PandaSprite panda;
	public WelcomeLayer layer;
	Sprite fontY;
	public WelcomeLayerBo(WelcomeLayer layer){
		this.layer = layer;
	}
	
	/***
	 * @Description:主角
	 */
	public void addPanda(){
		panda = new PandaSprite(this,
				Textures.panda,
				WYRect.make(0, 0, 174, 148));
		panda.setScale(0.8f);
		panda.setPosition(610, 415);
		layer.addChild(panda);
	}
	
	/***
	 * @Description:play
	 */
	public void addPlayFont(){
		Sprite fontP = Sprite.make(Textures.p);
		// P pivots on its top-right corner and Y on its top-left corner while they rotate.
		fontP.setAnchor(1, 1);
		fontP.setPosition(555, 400);
		
		fontP.runAction(actionFont(0, 5));
		layer.addChild(fontP);
		fontY = Sprite.make(Textures.y);
		fontY.setAnchor(0, 1);
		fontY.setPosition(595, 360);
		
		layer.addChild(fontY);
		
		// fontAction runs once after two seconds, clears any actions on fontY and starts its loop
		// toward -5 degrees.
		layer.scheduleOnce(new TargetSelector(this, "fontAction(float)", new Object[]{0}), 2);
	}
	
	public void fontAction(float f){
		fontY.stopAllActions();
		fontY.runAction(actionFont(0,-5));
	}
	/**
	 * Each cycle waits 2 seconds, turns from s_angle to e_angle in 1 second and back in 1 second,
	 * so one cycle lasts 4 seconds.
	 */
	private Action actionFont(float s_angle,float e_angle){
		RotateTo rotate = (RotateTo) RotateTo.make(1, s_angle, e_angle).autoRelease();
		RotateTo reRot = (RotateTo) rotate.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(
				DelayTime.make(2),
				rotate, 
				reRot
				).autoRelease();
		return (Action) RepeatForever.make(seq).autoRelease();
	} 
	
	/***
	 * @Description:中文、日文环境下显示文字层
	 */
	public void addFont(){
		String language = Locale.getDefault().getLanguage();
		// Only the "zh" and "ja" language codes get FontLayer; every other locale shows none.
		if(language.equals("zh")||language.equals("ja")){
			FontLayer font = new FontLayer();
			layer.addChild(font);
		}
	}
}
