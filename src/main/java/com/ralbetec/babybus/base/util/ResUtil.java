/*
 * Looks up string resources through the engine Director's context.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.nodes.Director;

public class ResUtil {

	/** The string resource id. */
	public static String getValue(int id) {
		return Director.getInstance().getContext().getString(id);
	}
}
