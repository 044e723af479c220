package com.ralbetec.babybus.bodyII.layer;

import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.nodes.Layer;

/**
 * A layer with a Box2D node as its child. Subclasses build bodies in mWorld and step it themselves,
 * counting the steps in mStepCount.
 */
public class Box2DLayer extends Layer {
	protected Box2D mBox2D;
	protected World mWorld;
	protected int mStepCount;

	public Box2DLayer() {
		mBox2D = Box2D.make();
		addChild(mBox2D);
		mWorld = mBox2D.getWorld();
	}
}
