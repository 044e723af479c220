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
		if (SDCardUtil.checkSDCARD()) {
			BoxConst.SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory() + "/com.ralbetec.babybus/box/";
			BoxConst.SDCARD_APK_PATH = BoxConst.SDCARD_ROOT_PATH + "apk/";
			SDCardUtil.createDir2SDCard(BoxConst.SDCARD_APK_PATH);
		}
		new DataBaseBo().saveApp(IoBo.PACKAGE_NAME,
				context.getResources().getInteger(R.integer.app_type));
	}
}
