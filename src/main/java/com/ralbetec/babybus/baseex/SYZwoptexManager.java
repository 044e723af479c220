package com.ralbetec.babybus.baseex;

import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ZwoptexManager;

public class SYZwoptexManager {

	/** The rect of frameName in the Zwoptex plist. */
	public static WYRect getFrameRect(String plist, String frameName) {
		ZwoptexManager.addZwoptex(plist, plist, false, null);
		WYRect rect = ZwoptexManager.getFrameRect(frameName);
		ZwoptexManager.removeZwoptex(plist);
		return rect;
	}
}
