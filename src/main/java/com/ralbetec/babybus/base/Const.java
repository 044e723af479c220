/*
 * Constants shared by every class that implements this interface: touch priorities, device
 * language and country, screen size, the screenshot folder and ad ids. The fields are set once,
 * when the interface is first initialised, so Director must already hold its Activity context by
 * then.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;
import android.os.Environment;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

public interface Const {
	int BUTTON = 100;
	int SPRITE = 50;
	int PHOTO = 150;
	int LAYER = 20;
	String LANGUAGE = Locale.getDefault().getLanguage();
	String country = Locale.getDefault().getCountry();
	/**
	 * Width and height come from the Activity's default display, read once. A context that is not
	 * an Activity makes the cast throw ClassCastException during interface initialisation.
	 */
	float WIDTH = ((Activity) (Director.getInstance().getContext()))
			.getWindow().getWindowManager().getDefaultDisplay().getWidth();
	float HEIGHT = ((Activity) (Director.getInstance().getContext()))
			.getWindow().getWindowManager().getDefaultDisplay().getHeight();
	String PHOTO_PATH = Environment.getExternalStorageDirectory().toString()
			+ "/com.ralbetec.babybus/bodyII/screenshot/";
	/**
	 * AdView 广告
	 */
	String ADVIEW_ID = "YOUR_ADVIEW_ID";

	String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID";
	String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";


	//背景索引
	int BACKGROUND=-1;
}
