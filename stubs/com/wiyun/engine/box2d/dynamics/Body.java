// Stand-in for the engine's Box2D Body, wrapping a JBox2D body (whose own user data points back to this wrapper).
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.common.Vec2;

import com.wiyun.engine.types.WYPoint;

public class Body {
	public final org.jbox2d.dynamics.Body body;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	static Body of(org.jbox2d.dynamics.Body body) {
		return body == null ? null : (Body) body.getUserData();
	}

	public void createFixture(FixtureDef def) {
		body.createFixture(def.def);
	}

	public Body getNext() {
		return of(body.getNext());
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	/** Center of mass in world meters. */
	public WYPoint getWorldCenter() {
		Vec2 c = body.getWorldCenter();
		return WYPoint.make(c.x, c.y);
	}
}
