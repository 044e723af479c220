package com.ralbetec.babybus.share;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.babybus.bodyII.R;

/**
 * Shares the game's text through Android's own send intent, started from the Activity kept by
 * init.
 */
public class ShareSDKUtil {
	static Activity activity;

	public static void init(Activity act) {
		activity = act;
	}

	public static void destroy(Activity act) {
		if (activity == act)
			activity = null;
	}

	public static void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.shareText_1));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.txt_popName)));
	}
}
