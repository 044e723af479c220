// Stand-in for the engine's DotPageIndicator: page dots of a PageControl (not drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class DotPageIndicator extends Node {

	public static DotPageIndicator make(Texture2D normal, Texture2D selected) {
		return new DotPageIndicator();
	}
}
