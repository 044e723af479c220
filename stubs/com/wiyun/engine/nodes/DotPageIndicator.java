// Stand-in for the engine's DotPageIndicator: page dots of a PageControl (not drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class DotPageIndicator extends Node {
	Texture2D normal, selected;

	public static DotPageIndicator make(Texture2D normal, Texture2D selected) {
		DotPageIndicator d = new DotPageIndicator();
		d.normal = normal;
		d.selected = selected;
		return d;
	}
}
