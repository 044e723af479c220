// Stand-in for the engine's Box2D World, backed by JBox2D's World.
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.common.Vec2;

import com.wiyun.engine.box2d.dynamics.joints.DistanceJointDef;

public class World {
	private final org.jbox2d.dynamics.World world = new org.jbox2d.dynamics.World(new Vec2(0, -10));

	public void setGravity(float x, float y) {
		world.setGravity(new Vec2(x, y));
	}

	public Body createBody(BodyDef def) {
		return new Body(world.createBody(def.def));
	}

	public void createJoint(DistanceJointDef def) {
		world.createJoint(def.def);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void clearForces() {
		world.clearForces();
	}

	public int getBodyCount() {
		return world.getBodyCount();
	}

	/** The most recently created body; getNext() leads to older ones. */
	public Body getFirstBody() {
		return Body.of(world.getBodyList());
	}
}
