/*
 * Draws up to two textured Verlet ropes that follow a puppet sprite. A scheduled update recomputes
 * the rope ends each frame, and jDraw renders the ropes in place of normal node drawing. Callers
 * control the drawing through the public isDraw flag, the start points and the offsets.
 */
package com.ralbetec.babybus.bodyII.layer;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.layer1.sprite.PuppetBaseSprite;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.VerletRope;

public class Rope extends Layer implements INodeVirtualMethods {
	PuppetBaseSprite sprite;
	public WYPoint s_rope1 = WYPoint.makeZero();
	public WYPoint e_rope1 = WYPoint.makeZero();
	public WYPoint s_rope2 = WYPoint.makeZero();
	public WYPoint e_rope2 = WYPoint.makeZero();
	VerletRope rope1;
	VerletRope rope2;
	/**
	 * When false, update still moves rope1 but neither rope is drawn, and rope2 is not updated.
	 */
	public boolean isDraw=false;
	/**
	 * These offsets are subtracted from the sprite position to get rope1's end; for example, a
	 * sprite at (100, 200) with offsets (10, 20) gives an end of (90, 180).
	 */
	public float offsetX=0;
	public float offsetY=0;

	public Rope(PuppetBaseSprite sprite) {
		this.sprite = sprite;
		s_rope1 = WYPoint.make(0, 0);
		e_rope1 = WYPoint.make(0, 30);
		rope1 = VerletRope.make(s_rope1, e_rope1, Textures.rope);
		// Both ropes start from the same initial points; rope2's real start comes from the public
		// s_rope2.
		rope2 = VerletRope.make(s_rope1, e_rope1, Textures.rope);
		this.setJavaVirtualMethods(this);
		this.setNoDraw(true);
		this.schedule(new TargetSelector(this, "update(float)",
				new Object[] { 0 }));
	}

	public void update(float dt) {
		e_rope1 = WYPoint.make(sprite.getPositionX()-offsetX, sprite.getPositionY()-offsetY);
		rope1.update(s_rope1, e_rope1, 1 / 30f);
		if(isDraw){
			// Setting s_rope2 to null turns off the second rope in both update and jDraw.
			if (s_rope2 != null) {
				e_rope2 = sprite.getEndRopePoint();
				rope2.update(s_rope2, e_rope2, 1 / 30f);
			}
		}
		

	}

	@Override
	public void jDraw() {
		if(isDraw){
			rope1.draw();
			if (s_rope2 != null)
				rope2.draw();	
		}
	}

	@Override
	public void jOnEnter() {
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
	}

	@Override
	public void jOnExit() {
		// Each rope is handed to autorelease when the layer leaves the scene.
		rope1.autoRelease();
		rope2.autoRelease();
	}

}
