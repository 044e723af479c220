// Stand-in for the engine's Layer: a screen-sized node that takes touches anywhere.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYPoint;

public class Layer extends Node {

	public Layer() {
		Director d = Director.getInstance();
		setContentSize(d.baseWidth, d.baseHeight);
	}

	@Override
	boolean hit(WYPoint p) {
		return true;
	}
}
