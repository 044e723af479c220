// Stand-in for the engine's VerletRope: keeps its two ends; nothing is simulated or drawn.
package com.wiyun.engine.utils;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

public class VerletRope extends BaseObject {
	WYPoint start, end;
	Texture2D texture;

	public static VerletRope make(WYPoint start, WYPoint end, Texture2D texture) {
		return make(start, end, texture, 0);
	}

	public static VerletRope make(WYPoint start, WYPoint end, Texture2D texture, int segments) {
		VerletRope r = new VerletRope();
		r.texture = texture;
		r.update(start, end, 0);
		return r;
	}

	public void update(WYPoint start, WYPoint end, float dt) {
		this.start = start;
		this.end = end;
	}

	public void draw() {
	}
}
