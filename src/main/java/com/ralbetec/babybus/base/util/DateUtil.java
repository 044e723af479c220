/*
 * Formats the current time with a pattern given by the caller.
 */
package com.ralbetec.babybus.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** Now, in the SimpleDateFormat pattern. */
	public static String getFormatDate(String pattern) {
		// A new formatter on each call, so no instance is shared.
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
