package com.ralbetec.babybus.box.bo;

import android.content.Context;
import android.os.Environment;

import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;

/**
 * Sets the data values the box reads.
 */
public class AssistantBo {

	public static void init() {
		Context context = Director.getInstance().getContext();
		IoBo.PACKAGE_NAME = context.getPackageName();
		// Set with or without a card, as the box reads them unchecked; the folder is made only on a card
		BoxConst.SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory() + "/com.ralbetec.babybus/box/";
		BoxConst.SDCARD_APK_PATH = BoxConst.SDCARD_ROOT_PATH + "apk/";
		if (SDCardUtil.checkSDCARD())
			SDCardUtil.createDir2SDCard(BoxConst.SDCARD_APK_PATH);
		new DataBaseBo().saveApp(IoBo.PACKAGE_NAME,
				context.getResources().getInteger(R.integer.app_type));
	}
}
