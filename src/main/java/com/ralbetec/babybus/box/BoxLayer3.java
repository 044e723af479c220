package com.ralbetec.babybus.box;

/**
 * The box screen the return button opens (app type below 7).
 */
public class BoxLayer3 extends BoxLayer1 {
}
