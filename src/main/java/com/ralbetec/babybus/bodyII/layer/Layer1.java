/*
 * Builds the first card's scene: optional background music, a background and a back button. The
 * animation starts and the body is added one second after construction.
 */
package com.ralbetec.babybus.bodyII.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.CommonData;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.business.Layer1Bo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class Layer1 extends SYLayerAd {
	Layer1Bo bo;

	public Layer1() {
		if (CommonData.musicIsOpen) {
			AudioManager.playBackgroundMusic(R.raw.background_01);
		}
		bo = new Layer1Bo(this);
		bo.addBackground(Textures.bg_1, this);
		bo.addBackWelcomeBtn();
		// playAnim runs once, one second after construction.
		this.scheduleOnce(new TargetSelector(this, "playAnim", null), 1f);
	}

	public void playAnim() {
		bo.playAnimation();
		bo.addBody();
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The ad is 52% of the screen width and an eighth of its height; for an 800 by 480 screen
		// that is 416 by 60 pixels.
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams((int)Const.WIDTH*52/100,(int)Const.HEIGHT/8);
		lp.gravity=Gravity.CENTER_HORIZONTAL|Gravity.TOP; 
		return lp;
	}
}
