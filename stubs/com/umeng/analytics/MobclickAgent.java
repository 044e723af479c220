// Stand-in for the Umeng analytics service: records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onError(Context c) {
	}

	public static void onPause(Context c) {
	}

	public static void onResume(Context c) {
	}
}
