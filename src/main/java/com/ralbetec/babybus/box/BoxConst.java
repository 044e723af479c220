package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.bodyII.R;
import com.wiyun.engine.nodes.Director;

/**
 * The box's settings. Read once the Director has its context.
 */
public class BoxConst {
	// The box server's address, from the string resource box_host
	public static final String HOST = Director.getInstance().getContext().getString(R.string.box_host);
	// Where <package>.apk downloads from
	public static final String HOST_APK = HOST + "apk/";
	// The box's folders on external storage, set by AssistantBo.init
	public static String SDCARD_ROOT_PATH;
	public static String SDCARD_APK_PATH;
	// "zh", "ja" or "en"
	public static final String language = LanguageUtil.language();
	// Play time in seconds before the rest screen shows
	public static final int REST_TIME = 20 * 60;
}
