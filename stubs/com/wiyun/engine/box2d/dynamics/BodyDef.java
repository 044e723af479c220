// Stand-in for the engine's Box2D BodyDef, wrapping JBox2D's; type 0 static, 1 kinematic, 2 dynamic.
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.dynamics.BodyType;

public class BodyDef {
	final org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();

	public static BodyDef make() {
		return new BodyDef();
	}

	public void setPosition(float x, float y) {
		def.position.set(x, y);
	}

	public void setType(int type) {
		def.type = BodyType.values()[type];
	}

	/** Nothing to free here. */
	public void destroy() {
	}
}
