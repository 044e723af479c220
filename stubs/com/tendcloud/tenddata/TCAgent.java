// Stand-in for the TalkingData analytics service: records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
	public static void onPause(Context c) {
	}

	public static void onResume(Context c) {
	}
}
