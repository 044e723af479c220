// Stand-in for the engine's Box2D DistanceJointDef, wrapping JBox2D's.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

public class DistanceJointDef {
	public final org.jbox2d.dynamics.joints.DistanceJointDef def = new org.jbox2d.dynamics.joints.DistanceJointDef();

	public static DistanceJointDef make() {
		return new DistanceJointDef();
	}

	public void setBodyA(Body body) {
		def.bodyA = body.body;
	}

	public void setBodyB(Body body) {
		def.bodyB = body.body;
	}

	public void setLocalAnchorA(float x, float y) {
		def.localAnchorA.set(x, y);
	}

	public void setLocalAnchorB(float x, float y) {
		def.localAnchorB.set(x, y);
	}

	public void setFrequencyHz(float hz) {
		def.frequencyHz = hz;
	}

	public void setDampingRatio(float ratio) {
		def.dampingRatio = ratio;
	}

	public void setLength(float length) {
		def.length = length;
	}

	/** Nothing to free here. */
	public void destroy() {
	}
}
