/*
 * Checks the index screen that index() reaches from the welcome screen: the music button's effect
 * on background music and on its face texture, the back tap, the two cards, and the progress label
 * of Textures.loadCard. Each test starts with CommonData.musicIsOpen true and IndexLayer showing.
 * face reads the texture path of the layer's third child, the music button.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Before;
import org.junit.Test;

public class IndexTest extends GameCase {
	@Before
	public void index() {
		CommonData.musicIsOpen = true; // process-level music flag; other screens flip it
		launch(true);
		d.idle(2);
		d.tap(618, 150);
		d.idle(1.5);
		assertEquals("IndexLayer", layer().getClass().getSimpleName());
	}

	private static String face() {
		return ((SYBgMusicButton) layer().getChildren().get(2)).getTexture().getPath();
	}

	@Test
	public void musicButtonStopsAndRestartsMusicAndBackReturnsToWelcome() {
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals("img/welcome/btn_music_open.png", face());
		// Each tap at 740,450 flips the music: it stops and shows the close face, and a second tap
		// restores both.
		d.tap(740, 450);
		assertFalse(AudioManager.isBackgroundPlaying());
		assertEquals("img/welcome/btn_music_close.png", face());
		d.tap(740, 450);
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals("img/welcome/btn_music_open.png", face());
		// The tap at 60,450 returns to the welcome screen.
		d.tap(60, 450);
		d.idle(1.5);
		assertEquals("WelcomeLayer", layer().getClass().getSimpleName());
	}

	@Test
	public void musicButtonResumesWhenFlagAndMusicDisagree() {
		CommonData.musicIsOpen = false; // flag says off while the music plays: the tap takes the resume branch
		d.tap(740, 450);
		assertTrue(AudioManager.isBackgroundPlaying());
		assertTrue(CommonData.musicIsOpen);
		assertEquals("img/welcome/btn_music_open.png", face());
	}

	private Label loading(Node index) {
		// The first Label among the index layer's children, or null.
		for (Node n : index.getChildren())
			if (n instanceof Label)
				return (Label) n;
		return null;
	}

	@Test
	public void cardsOpenPuppetAndDressUpAfterLoading() {
		// Captured before the tap, so its label can still be read after Layer1 has replaced it as
		// the running layer.
		Node index = layer();
		d.tap(590, 240);
		d.idle(1);
		assertEquals("Layer1", layer().getClass().getSimpleName());
		assertEquals("loading ... 100%", loading(index).getText());
		// The tap at 50,430 goes back to the index screen, whose new layer is read before the
		// second card.
		d.tap(50, 430);
		d.idle(1);
		index = layer();
		d.tap(210, 240);
		d.idle(1);
		assertEquals("Layer2", layer().getClass().getSimpleName());
		assertEquals("loading ... 100%", loading(index).getText());
	}

	@Test
	public void loadCardOutsideRangeLoadsNothingButReaches100() {
		// Card 3 is outside the range loadCard handles: the label still reaches 100%, and all
		// three shared textures stay the same objects.
		Texture2D stars = Textures.stars, bg = Textures.bg_1, back = Textures.back_03;
		Label label = Label.make("loading ... ");
		Textures.loadCard(3, label);
		assertEquals("loading ... 100%", label.getText());
		assertSame(stars, Textures.stars);
		assertSame(bg, Textures.bg_1);
		assertSame(back, Textures.back_03);
	}
}
