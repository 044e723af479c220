// Stand-in for the engine's Utilities: random numbers.
package com.wiyun.engine.utils;

public class Utilities {

	/** Uniform in 0..n-1. */
	public static int rand(int n) {
		return (int) (Math.random() * n);
	}
}
