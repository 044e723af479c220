package com.ralbetec.babybus.base.util;

import java.util.Locale;

public class LanguageUtil {

	/** The folder of the device's language under img/welcome/: zh, ja, else en. */
	public static String language() {
		String lang = Locale.getDefault().getLanguage();
		return "zh".equals(lang) || "ja".equals(lang) ? lang : "en";
	}
}
