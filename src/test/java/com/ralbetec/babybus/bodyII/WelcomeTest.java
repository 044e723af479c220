/*
 * Checks the welcome screen reached by launch(true) and d.idle(2). Tapping the panda plays
 * R.raw.miaomiao and, after 2.5 units, a new touchable panda at frame row 0 replaces it. A zh
 * device shows a title texture that moves over time, and an English device has no FontLayer. A tap
 * at 300,300 leaves the screen as it is, while a tap at 618,150 opens IndexLayer.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.bodyII.layer.FontLayer;
import com.ralbetec.babybus.bodyII.sprite.PandaSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;

public class WelcomeTest extends GameCase {
	/**
	 * Returns the first direct child of the current layer with the given type, or null when there
	 * is none.
	 */
	private static Node child(Class<?> type) {
		for (Node n : layer().getChildren())
			if (type.isInstance(n))
				return n;
		return null;
	}

	@Test
	public void tappedPandaSaysItsNameThenAFreshOneStands() {
		launch(true);
		d.idle(2);
		PandaSprite panda = (PandaSprite) child(PandaSprite.class);
		d.tap(610, 415);
		assertEquals(R.raw.miaomiao, com.wiyun.engine.sound.AudioManager.getLastEffect());
		assertTrue(panda.getTextureRect().origin.y > 0);
		assertFalse(panda.isTouchEnabled());
		d.idle(2.5);
		PandaSprite fresh = (PandaSprite) child(PandaSprite.class);
		assertNotSame(panda, fresh);
		assertNull(panda.getParent());
		assertEquals(0, fresh.getTextureRect().origin.y, 0);
		assertTrue(fresh.isTouchEnabled());
	}

	@Test
	public void chineseTitleHangsAndSwingsUnderBox2D() {
		Driver.device("zh", true, true);
		d = Driver.launch(true);
		d.idle(2);
		FontLayer title = (FontLayer) child(FontLayer.class);
		// Child index 1 of the title is taken as the font sprite, and its texture path must name
		// the zh image.
		Sprite font = (Sprite) title.getChildren().get(1);
		assertEquals("img/welcome/zh/font.png", font.getTexture().getPath());
		float y = font.getPositionY();
		d.idle(0.5);
		assertTrue(font.getPositionY() != y && font.getPositionY() > 150);
	}

	@Test
	public void englishWelcomeHasNoTitle() {
		launch(true);
		d.idle(2);
		assertNull(child(FontLayer.class));
	}

	@Test
	public void onlyATapInThePlayAreaOpensTheIndex() {
		launch(true);
		d.idle(2);
		d.tap(300, 300);
		d.idle(1.5);
		assertEquals("WelcomeLayer", layer().getClass().getSimpleName());
		d.tap(618, 150);
		d.idle(1.5);
		assertEquals("IndexLayer", layer().getClass().getSimpleName());
	}
}
