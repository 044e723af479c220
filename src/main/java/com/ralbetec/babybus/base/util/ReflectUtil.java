package com.ralbetec.babybus.base.util;

public class ReflectUtil {

	/** Runs a public static no-argument method of the class, inherited ones too. */
	public static Object invokeStaticMethod(String className, String methodName) throws Exception {
		return Class.forName(className).getMethod(methodName).invoke(null);
	}

	/** A new object of the class, through its public no-argument constructor. */
	public static Object newInstance(String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}
}
