/*
 * Exercises the puppet pieces shown after launch(true) and card(1), driving them through the
 * Driver d from GameCase. One test drags the left hand away twice. Each time, while it is held,
 * the hand must be pulled down with its rope drawn and touch off. After half an idle unit it must
 * be back home at (-19,7) with the rope hidden and touch on. A tap at 50,430 must then reach
 * IndexLayer. Another test feeds raw multi-touch MotionEvents through touch: one finger holds the
 * head while a second goes down and up. The head's texture frame must stay at its resting x. The
 * last builds a hand directly and expects a null end rope point.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralbetec.babybus.bodyII.business.Layer1Bo;
import com.ralbetec.babybus.bodyII.layer1.sprite.HeadSprite;
import com.ralbetec.babybus.bodyII.layer1.sprite.PuppetBaseSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

public class PuppetTest extends GameCase {
	@Test
	public void pulledPartSpringsBackAndBackReturnsToIndex() {
		launch(true);
		card(1);
		Node body = null;
		// The loop keeps the last layer child that has children of its own, and the test takes
		// that node as the puppet body.
		for (Node n : layer().getChildren())
			if (!n.getChildren().isEmpty())
				body = n;
		assertTrue(body.isVisible());
		assertEquals(13, body.getChildren().stream().filter(n -> n instanceof PuppetBaseSprite).count());
		// the left hand, home (-19,7) in the body, on screen at 347,180
		PuppetBaseSprite hand = (PuppetBaseSprite) body.getChildren().stream().filter(n -> n.getPositionX() == -19).findFirst().get();
		// Two rounds show the hand can be dragged again once it has sprung back and touch is
		// enabled again.
		for (int i = 0; i < 2; i++) {
			d.drag(347, 180, 250, 100);
			assertTrue(hand.getPositionY() < -60 && hand.rope.isDraw && !hand.isTouchEnabled());
			d.idle(0.5);
			assertEquals(-19, hand.getPositionX(), 0.01);
			assertEquals(7, hand.getPositionY(), 0.01);
			assertFalse(hand.rope.isDraw);
			assertTrue(hand.isTouchEnabled());
		}
		d.tap(50, 430);
		d.idle(0.5);
		assertEquals("IndexLayer", layer().getClass().getSimpleName());
	}

	/** One touch event with a finger at each x,y pair (engine coordinates), ids 0, 1, ... */
	private void touch(int action, float... xy) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < props.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			// Engine y counts up from the bottom of a 480-high screen and the view's y from the
			// top, so engine y 280 becomes view y 200.
			coords[i].y = 480 - xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		d.main.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(now, now, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		d.idle(0.05);
	}

	@Test
	public void secondFingerOnHeldHeadLeavesItsRestingFrameAfterRelease() {
		launch(true);
		Node head = null;
		for (Node n : card(1).getChildren())
			for (Node k : n.getChildren())
				if (k instanceof HeadSprite)
					head = k;
		float rest = ((Sprite) head).getTextureRect().origin.x;
		// Shifting index 1 into the action marks the pointer-down and pointer-up events below as
		// belonging to the second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(MotionEvent.ACTION_DOWN, 400, 280);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, 400, 280, 600, 100);
		touch(MotionEvent.ACTION_POINTER_UP | second, 400, 280, 600, 100);
		touch(MotionEvent.ACTION_UP, 400, 280);
		// Five checks, 0.15 idle apart, require the head's frame x to equal the value read before
		// any touch.
		for (int i = 0; i < 5; i++, d.idle(0.15))
			assertEquals(rest, ((Sprite) head).getTextureRect().origin.x, 0);
	}

	@Test
	public void endRopePointWithoutSecondRopePointIsNull() {
		Layer1Bo bo = new Layer1Bo(null);
		bo.body = Sprite.make(null);
		PuppetBaseSprite hand = new PuppetBaseSprite(bo, WYRect.make(0, 0, 24, 24), -19, 7, 1, WYPoint.make(-20, -1), null,
				50, R.raw.hand);
		assertNull(hand.getEndRopePoint());
	}
}
