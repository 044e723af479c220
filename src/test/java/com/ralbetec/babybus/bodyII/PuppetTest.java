package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.bodyII.business.Layer1Bo;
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
		for (Node n : layer().getChildren())
			if (!n.getChildren().isEmpty())
				body = n;
		assertTrue(body.isVisible());
		assertEquals(13, body.getChildren().stream().filter(n -> n instanceof PuppetBaseSprite).count());
		// the left hand, home (-19,7) in the body, on screen at 347,180
		PuppetBaseSprite hand = (PuppetBaseSprite) body.getChildren().stream().filter(n -> n.getPositionX() == -19).findFirst().get();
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

	@Test
	public void endRopePointWithoutSecondRopePointIsNull() {
		Layer1Bo bo = new Layer1Bo(null);
		bo.body = Sprite.make(null);
		PuppetBaseSprite hand = new PuppetBaseSprite(bo, WYRect.make(0, 0, 24, 24), -19, 7, 1, WYPoint.make(-20, -1), null,
				50, R.raw.hand);
		assertNull(hand.getEndRopePoint());
	}
}
