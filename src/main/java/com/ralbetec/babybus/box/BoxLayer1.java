/*
 * Builds the box main screen with an ad banner. The constructor adds the background and a Play
 * button. A tap calls play, which switches to the layer and texture loader named in string
 * resources. setADLayoutParams pins the banner to the top centre.
 */
package com.ralbetec.babybus.box;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.bodyII.R;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The box's main screen: a background and a Play button that enters the game.
 */
public class BoxLayer1 extends SYLayerAd {

	public BoxLayer1() {
		super(true);
		// box_bg and box_play are null until BoxTextures.loadBoxLayer1 has run.
		new SYBo().addBackground(BoxTextures.box_bg, this);
		// The selector names play(float) with the argument 0f, so play must keep that public
		// signature.
		addChild(SYButton.make(BoxTextures.box_play,
				new TargetSelector(this, "play(float)", new Object[] { 0f }), 400f, 160f));
	}

	public void play(float t) {
		new SYBo().gotoLayer(this, ResUtil.getValue(R.string.gotolayer),
				ResUtil.getValue(R.string.gotolayer_res), SYBo.RELEASE_ALL, SYBo.LOADING);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		return lp;
	}
}
