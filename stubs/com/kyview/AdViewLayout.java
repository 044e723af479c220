// Stand-in for the AdView ad service's banner: a plain box with the word "Ad" where the banner goes.
package com.kyview;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdViewLayout extends TextView {
	public AdViewLayout(Activity act, String key) {
		super(act);
		setText("Ad");
		setBackgroundColor(Color.LTGRAY);
	}
}
