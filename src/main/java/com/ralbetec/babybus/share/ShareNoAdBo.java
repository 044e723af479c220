package com.ralbetec.babybus.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.bodyII.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The offer "share the game and the ads go away". Once shared, a saved flag keeps every later
 * screen free of the banner.
 */
public class ShareNoAdBo {
	static Boolean adShowed;// null until loaded
	SYLayerAd layer;
	SYButton btn;

	static SharedPreferences prefs() {
		return Director.getInstance().getContext().getSharedPreferences("share", Context.MODE_PRIVATE);
	}

	public static boolean isAdShowed() {
		if (adShowed == null)
			new ShareNoAdBo().checkUpdate();
		return adShowed;
	}

	public void checkUpdate() {
		adShowed = !prefs().getBoolean("shared", false);
	}

	/** Puts the Share button on the layer while ads show. */
	public void addView(SYLayerAd layer) {
		if (!isAdShowed())
			return;
		this.layer = layer;
		btn = SYButton.make(Texture2DUtil.makePNG("share/btn_share.png"),
				new TargetSelector(this, "share(float)", new Object[] { 0f }));
		btn.setPosition(740, 440);
		layer.addChild(btn, 10);
	}

	public void share(float t) {
		AudioManager.playEffect(R.raw.onclick);
		prefs().edit().putBoolean("shared", true).commit();
		adShowed = false;
		layer.removeChild(btn, true);
		// The chooser and the banner are Android views: both belong on the UI thread.
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareSDKUtil.share();
				layer.removeAd();
			}
		});
	}
}
