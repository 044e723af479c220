package com.ralbetec.babybus.base.util;

import com.wiyun.engine.opengl.Texture2D;

public class Texture2DUtil {

	/** A texture from the PNG at path in the assets. */
	public static Texture2D makePNG(String path) {
		return Texture2D.make(path);
	}

	/** The same, auto-released. */
	public static Texture2D makePNG_Temp(String path) {
		return (Texture2D) Texture2D.make(path).autoRelease();
	}
}
