/*
 * Abstract layer that shows an AdViewLayout banner in the Android view tree while the layer is on
 * screen. The constructors hand this object to the engine as its Java virtual methods, so the
 * engine calls jOnEnter and jOnExit here. jOnEnter adds the banner on the UI thread when
 * ShareNoAdBo.isAdShowed() allows it, and jOnExit removes it. Subclasses supply the banner's
 * layout params.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

public abstract class SYLayerAd extends SYLayer implements INodeVirtualMethods {

	/**
	 * Holds the banner added by jOnEnter; jOnExit and removeAd detach it and clear the field.
	 */
	AdViewLayout ad;
	/**
	 * Stays "game" unless the constructor is given isBoxLayer true, which makes it "box".
	 */
	String layerType = "game";// box game

	public void removeAd() {
		if (ad != null) {
			((ViewGroup) ad.getParent()).removeView(ad);
			ad = null;
		}
	}

	public SYLayerAd() {
		// setNoDraw(true), together with the empty jDraw, means the layer itself draws nothing.
		this.setNoDraw(true);
		this.setJavaVirtualMethods(this);
	}

	public SYLayerAd(boolean isBoxLayer) {
		layerType = isBoxLayer ? "box" : layerType;
		this.setNoDraw(true);
		this.setJavaVirtualMethods(this);
	}

	@Override
	public void jDraw() {
	}

	@Override
	public void jOnEnter() {
		// 广告相关
		if (ShareNoAdBo.isAdShowed()) {
			final Activity act = (Activity) Director.getInstance().getContext();
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ad = new AdViewLayout(act, Const.ADVIEW_ID);
					ViewGroup.LayoutParams layoutParams = setADLayoutParams();
					// Whatever width and height the subclass set are replaced with WRAP_CONTENT.
					layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					// The banner is capped at 60% of the screen width; on an 800-pixel-wide
					// display that is 480 pixels.
					ad.setMaxWidth((int) (Const.WIDTH * 0.6f));
					act.addContentView(ad, layoutParams);
				}
			});
		}
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
	}

	@Override
	public void jOnExit() {
		final Activity act = (Activity) Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (ad != null) {
					((ViewGroup) ad.getParent()).removeView(ad);
					ad = null;
				}
			}
		});
	}

	/**
	 * Called on the UI thread from jOnEnter each time a banner is added.
	 */
	public abstract ViewGroup.LayoutParams setADLayoutParams();

}
