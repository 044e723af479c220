/*
 * Builds the second card's scene by having Layer2Bo add a background, buttons, a stage, the body
 * and up and down controls in order. Music plays only when it is switched on.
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
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.sound.AudioManager;

public class Layer2 extends SYLayerAd {

	Layer2Bo bo;

	public Layer2() {
		this.setEnabled(true);
		if (CommonData.musicIsOpen) {
			AudioManager.playBackgroundMusic(R.raw.background_02);
		}
		// The business object must exist before any of the add calls, which all go through it.
		bo = new Layer2Bo(this);
		bo.addBackground(Textures.bg_1, this);
		bo.addBackBtn();
		bo.addPhotoBtn();
		bo.addShowPhotoBtn();
		bo.addStage();
		bo.addBody();
		bo.addLeftBtn();
		bo.addUp();
		bo.addDown();
	}

	
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The ad banner is 52% of the screen width and an eighth of its height, centred at the
		// top.
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams((int)Const.WIDTH*52/100,(int)Const.HEIGHT/8);
		lp.gravity=Gravity.CENTER_HORIZONTAL|Gravity.TOP; 
		return lp;
	}
}
