// Stand-in for the engine's VerletRope: nothing is simulated or drawn.
package com.wiyun.engine.utils;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

public class VerletRope extends BaseObject {

	public static VerletRope make(WYPoint start, WYPoint end, Texture2D texture) {
		return make(start, end, texture, 0);
	}

	public static VerletRope make(WYPoint start, WYPoint end, Texture2D texture, int segments) {
		return new VerletRope();
	}

	public void update(WYPoint start, WYPoint end, float dt) {
	}

	public void draw() {
	}
}
