/*
 * Shows a title sprite hanging from a textured rope that swings under Box2D gravity. The
 * constructor builds a dynamic box body for the sprite and ties it by a damped distance joint to a
 * static body. Two scheduled callbacks run each frame: update steps the physics world and copies
 * body positions onto their sprites, and ropeUpdate moves the rope's lower end to follow the
 * sprite. jDraw renders the rope itself.
 */
package com.ralbetec.babybus.bodyII.layer;

import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.box2d.dynamics.joints.DistanceJointDef;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.VerletRope;

public class FontLayer extends Box2DLayer implements INodeVirtualMethods {
	Sprite fontSprite;
	Body fontBody;
	Body ground;
	WYPoint rope_s, rope_e;
	VerletRope rope;

	public FontLayer() {

		mBox2D.setDebugDraw(false);
		mWorld.setGravity(0, -10);
		BodyDef bd = BodyDef.make();
		bd.setPosition(mBox2D.pixel2Meter(210), mBox2D.pixel2Meter(150));
		// dynamic body
		bd.setType(2);
		fontBody = mWorld.createBody(bd);
		FixtureDef fd = FixtureDef.make();
		PolygonShape shape = PolygonShape.make();
		shape.setAsBox(mBox2D.pixel2Meter(30), mBox2D.pixel2Meter(30));
		fd.setShape(shape);
		fd.setDensity(20.0f);
		fd.setFriction(1.0f);
		// A negative group index stops fixtures in the same group from colliding with each other.
		fd.setFilterGroupIndex(-1);
		fontBody.createFixture(fd);
		fontSprite = Sprite.make(Textures.font);
		fontSprite.setPosition(210, 150);
		this.addChild(fontSprite, 10);
		// The user data links the body to its sprite, so update can find the sprite and move it.
		fontBody.setUserData(fontSprite);

		// static body
		bd.setType(0);
		ground = mWorld.createBody(bd);
		DistanceJointDef dj = DistanceJointDef.make();
		dj.setBodyA(ground);
		dj.setBodyB(fontBody);
		dj.setLocalAnchorA(0.2f, mBox2D.pixel2Meter(120));
		dj.setLocalAnchorB(0, 0);
		dj.setFrequencyHz(2.0f);
		dj.setDampingRatio(30);
		dj.setLength(mBox2D.pixel2Meter(60));
		mWorld.createJoint(dj);
		// The defs are only templates, so they are freed once the body, fixture and joint exist.
		bd.destroy();
		fd.destroy();
		dj.destroy();

		drawRope();
		this.schedule(new TargetSelector(this, "update(float)",
				new Object[] { 0  }));
	}

	private void drawRope() {
		Texture2D tex = Texture2D.make("img/welcome/rope.png");
		rope_s = WYPoint.make(210, 270);
		rope_e = WYPoint.make(210, 220);
		rope = VerletRope.make(rope_s, rope_e, tex, 50);
		this.setJavaVirtualMethods(this);
		// With normal drawing off, the layer's content is drawn through jDraw, which renders the
		// rope.
		this.setNoDraw(true);
		this.schedule(new TargetSelector(this, "ropeUpdate(float)",
				new Object[] { 0 }));
		
	}
	
	public void ropeUpdate(float dt) {
		// The rope ends 50 pixels above the sprite's position, and it advances by a fixed 1/30
		// second whatever dt is.
		rope_e=WYPoint.make(fontSprite.getPositionX(), fontSprite.getPositionY()+50);
		rope.update(rope_s, rope_e, 1 / 30f);
	}

	public void update(float dt) {
		// Uses a fixed 1/60 second step with 10 velocity and 10 position iterations, then clears
		// forces for the next step.
		mWorld.step(1 / 60f, 10, 10);
		mWorld.clearForces();
		mStepCount++;
		Body preBody = mWorld.getFirstBody();

		// Walks the world's body list once per body; bodies without user data, such as the static
		// anchor, are skipped.
		for (int i = 0; i < mWorld.getBodyCount(); i++) {
			Node sprite = (Node) preBody.getUserData();
			if (sprite != null) {
				WYPoint point = preBody.getWorldCenter();
				float x = mBox2D.meter2Pixel(point.x);
				float y = mBox2D.meter2Pixel(point.y);
				sprite.setPosition(mBox2D.convertToWorldSpace(x, y));
			}
			preBody = preBody.getNext();
		}
	}

	@Override
	public void jDraw() {
		rope.draw();
	}

	@Override
	public void jOnEnter() {
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
	}

	@Override
	public void jOnExit() {
		rope.autoRelease();
	}
}
