package com.ralbetec.babybus.box.bo;

/**
 * Values the box reads; set by AssistantBo.init.
 */
public class IoBo {
	public static String PACKAGE_NAME;
}
