/*
 * Drives the dress-up screen, Layer2, reached through card 2, with taps and drags, and checks the
 * node tree. find walks the tree depth-first for the first node of a class. item reaches into the
 * menu's nested children. frame reads a sprite's texture-rect origin, so a plain item and a worn
 * one differ by their frames. star taps a group's star at x 60, y 400 - 60 * group. tap converts a
 * node's position to world space before tapping it.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.ralbetec.babybus.bodyII.layer2.sprite.EyeBrowSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.HairSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.MenuSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.NoseSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class DressUpTest extends GameCase {
	private Node open() {
		assertEquals("Layer2", card(2).getClass().getSimpleName());
		return layer();
	}

	/**
	 * Depth-first in child order; after the first match, the remaining siblings are skipped.
	 * Returns null when nothing matches.
	 */
	private static Node find(Node n, Class<?> c) {
		if (c.isInstance(n))
			return n;
		Node f = null;
		for (Node k : n.getChildren())
			if (f == null)
				f = find(k, c);
		return f;
	}

	private static String frame(Node s) {
		// Compares only the origin, so two frames of different size but the same origin print
		// alike.
		return ((Sprite) s).getTextureRect().origin.x + "," + ((Sprite) s).getTextureRect().origin.y;
	}

	/** Item i of the group the menu shows; item 3 is in the menu's area as every group starts. */
	private static Node item(int i) {
		// MenuSprite, its first child, that child's first child, then child i. Throws when there
		// are fewer than i + 1 items.
		return find(layer(), MenuSprite.class).getChildren().get(0).getChildren().get(0).getChildren().get(i);
	}

	private void tap(Node n) {
		// The position lives in the parent's space; converting it to world space makes d.tap hit
		// the node. The 1.2 s of frames let the dressing animation run.
		WYPoint p = n.getParent().convertToWorldSpace(n.getPositionX(), n.getPositionY());
		d.tap(p.x, p.y);
		d.idle(1.2);
	}

	private void star(int group) {
		// Group 0's star is at y 400, group 1's at 340, and so on down to group 6 at 40.
		d.tap(60, 400 - group * 60);
		d.idle(1.5);
	}

	@Test
	public void starSwitchesMenuItemDressesDragOffUndressesAllSevenStartPhotoTip() {
		launch(true);
		Node l = open(), menu = find(l, MenuSprite.class), brow = find(l, EyeBrowSprite.class);
		Node photo = l.getChildren().get(l.getChildren().size() - 1); // the photo button, at z 100
		String bg = frame(menu);
		star(1);
		assertNotEquals(bg, frame(menu));
		Node item = item(3);
		String plain = frame(item);
		tap(item);
		assertTrue(brow.isVisible());
		assertNotEquals(plain, frame(item));
		// Dragging from 561,320 down to 561,200 takes the brow off, and item 3 shows its plain
		// frame again.
		d.drag(561, 320, 561, 200);
		assertFalse(brow.isVisible());
		assertEquals(plain, frame(item));
		// Dresses item 3 of each of the seven groups. The photo button keeps scale 1 before each,
		// and starts pulsing only after the seventh.
		for (int g = 0; g < 7; g++) {
			assertEquals(1, photo.getScaleX(), 0);
			star(g);
			tap(item(3));
		}
		// Six samples 0.1 s apart. min starts at 9 and max at 0, so the first sample sets both.
		// The pulse must reach below 0.8 and above 1.2.
		float min = 9, max = 0;
		for (int i = 0; i < 6; i++, d.idle(0.1)) {
			min = Math.min(min, photo.getScaleX());
			max = Math.max(max, photo.getScaleX());
		}
		assertTrue(min < 0.8 && max > 1.2);
	}

	@Test
	public void dragOnHairMenuBringsEighthItemInAndItsTapPutsItOn() {
		launch(true);
		Node hair = find(open(), HairSprite.class);
		star(0);
		// The drag scrolls the hair menu and takes the hair off; the tap at 145,343 then hits the
		// eighth item.
		d.drag(145, 360, 145, 160);
		assertFalse(hair.isVisible());
		Node eighth = item(7);
		String plain = frame(eighth);
		d.tap(145, 343);
		assertTrue(hair.isVisible());
		assertNotEquals(plain, frame(eighth));
	}

	@Test
	public void photoLeavesFramedPngAndScreenTakesInputAgain() {
		launch(true);
		Node l = open();
		File dir = new File(Const.PHOTO_PATH);
		FileUtils.deleteQuietly(dir);
		// The tap at 750,438 takes the photo. Input is off while it runs and on again within 4.5
		// s, leaving exactly one 320x420 PNG.
		d.tap(750, 438);
		assertFalse(l.isEnabled());
		d.idle(4.5);
		assertTrue(l.isEnabled());
		File[] files = dir.listFiles();
		assertEquals(1, files.length);
		Bitmap b = BitmapFactory.decodeFile(files[0].getPath());
		assertEquals(320, b.getWidth());
		assertEquals(420, b.getHeight());
	}

	@Test
	public void photoWithoutSdCardWritesNothing() {
		// SD card removed: the layer takes input again, but no photo folder is created.
		Driver.device(null, false, true);
		d = Driver.launch(true);
		Node l = open();
		File dir = new File(Const.PHOTO_PATH);
		FileUtils.deleteQuietly(dir);
		d.tap(750, 438);
		d.idle(4.5);
		assertTrue(l.isEnabled());
		assertFalse(dir.exists());
	}

	@Test
	public void sameStarTwiceLeavesMenuAsIs() {
		launch(true);
		Node l = open();
		star(1);
		Node item = item(3);
		// 60,340 is group 1's star, the one already shown. The menu gets no grid effect, takes
		// input at once, and item 3 stays the same node.
		d.tap(60, 340);
		assertTrue(l.isEnabled());
		assertNull(find(l, MenuSprite.class).getGrid());
		d.idle(1.5);
		assertSame(item, item(3));
	}

	@Test
	public void dropExactly50FromHomeKeepsPart() {
		launch(true);
		// home (100,100) in a parent at the origin; the finger lifts 30,40 from it
		NoseSprite nose = new NoseSprite(Sprite.make(null), 100, 100, 3, 0, new Layer2Bo(null));
		// Screen y 480 - 140 is engine y 140, so the finger is 30,40 from home, a distance of
		// exactly 50 (sqrt(900 + 1600)). At that distance the part must stay on.
		nose.wyTouchesEnded(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 130, 480 - 140, 0));
		assertTrue(nose.isVisible());
	}
}
