package com.ralbetec.babybus.box;

/**
 * The box screen the return button opens for app type 7 or more.
 */
public class BoxLayer32 extends BoxLayer3 {
}
