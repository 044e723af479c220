package com.ralbetec.babybus.baseex;

import com.ralbetec.babybus.base.SYBo;
import com.wiyun.engine.types.WYRect;

public class SYZwoptexManager {

	/** The rect of frameName in the Zwoptex plist. */
	public static WYRect getFrameRect(String plist, String frameName) {
		return new SYBo().getWYRects(plist, null, new String[] { frameName })[0];
	}
}
