/*
 * Holds one mutable global flag for whether background music is on.
 */
package com.ralbetec.babybus.bodyII;

/**
 * 类说明:存放程序所要用到的数据的类
 */

public class CommonData {
    /**
     * Starts true, and Layer1Bo reads and flips it from its music button, so the on/off state
     * carries across layers for the life of the process.
     */
    public static boolean musicIsOpen = true;
}
