// Stand-in for the engine's Box2D PolygonShape, wrapping JBox2D's.
package com.wiyun.engine.box2d.collision;

public class PolygonShape {
	public final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

	public static PolygonShape make() {
		return new PolygonShape();
	}

	/** A box of the given half width and half height, in meters. */
	public void setAsBox(float halfWidth, float halfHeight) {
		shape.setAsBox(halfWidth, halfHeight);
	}
}
