// Stand-in for the engine's Box2D FixtureDef, wrapping JBox2D's.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.PolygonShape;

public class FixtureDef {
	final org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();

	public static FixtureDef make() {
		return new FixtureDef();
	}

	public void setShape(PolygonShape shape) {
		def.shape = shape.shape;
	}

	public void setDensity(float density) {
		def.density = density;
	}

	public void setFriction(float friction) {
		def.friction = friction;
	}

	public void setFilterGroupIndex(int index) {
		def.filter.groupIndex = index;
	}

	/** Nothing to free here. */
	public void destroy() {
	}
}
