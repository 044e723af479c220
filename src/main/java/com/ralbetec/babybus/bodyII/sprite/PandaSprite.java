/*
 * Touchable panda sprite that plays a click sound on press and, on release, plays a meow effect
 * and a two-frame texture animation three times, registering a PandaCallBack with the sprite and
 * the welcome-layer business object on that sequence.
 */
package com.ralbetec.babybus.bodyII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.business.WelcomeLayerBo;
import com.ralbetec.babybus.bodyII.callback.PandaCallBack;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class PandaSprite extends SYSprite{
	
	/**
	 * Business object handed on to the callback; the sprite itself never calls it.
	 */
	WelcomeLayerBo bo;
	
	public PandaSprite(WelcomeLayerBo bo, Texture2D texture, WYRect rect) {
		super(texture, rect);
		this.bo=bo;
		setTouchEnabled(true);
	}

	public void sayName(){
		AudioManager.playEffect(R.raw.miaomiao);
		setTextureRect(WYRect.make(0, 148, 174, 148));
		Animation animation = (Animation) new Animation(0, 0.0f).autoRelease();
		// Two 174x148 regions of the texture, at y 296 and then back at y 148, with a 0.3 s frame
		// delay.
		animation.addFrame(0.3f, WYRect.make(0, 296, 174, 148), WYRect.make(0, 148, 174, 148));
				
		Animate animate = (Animate) Animate.make(animation, true).autoRelease();
		
		// The same Animate is queued three times, so the two frames alternate for three rounds
		// before the sequence ends.
		Sequence sayname = (Sequence) Sequence.make(animate,animate,animate).autoRelease();
		
		runAction(sayname);
		
		sayname.setCallback(new  PandaCallBack(this,bo));
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.onclick);
		return true;
	}
	
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		sayName();
		// Touch is turned off after the first release, so sayName runs only once per sprite.
		setTouchEnabled(false);
		
		return true;
	}
	
}
