// Stand-in for the engine's Box2D node: holds a JBox2D-backed World and converts pixels to meters (32 px = 1 m); draws nothing.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.nodes.Node;

public class Box2D extends Node {
	private static final float PIXELS_PER_METER = 32;
	private final World world = new World();

	protected Box2D() {
	}

	public static Box2D make() {
		return new Box2D();
	}

	public World getWorld() {
		return world;
	}

	public float pixel2Meter(float pixels) {
		return pixels / PIXELS_PER_METER;
	}

	public float meter2Pixel(float meters) {
		return meters * PIXELS_PER_METER;
	}

	/** Nothing is drawn here, debug or not. */
	public void setDebugDraw(boolean debugDraw) {
	}
}
