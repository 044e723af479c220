/*
 * Tests the photo album screen opened from Layer2. Each test starts with an empty photo folder and
 * writes small PNG files into it. It then opens the album with a tap and checks what is drawn,
 * deletion behind a confirm dialog, the share chooser, and which pages are built.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ralbetec.babybus.base.Const;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;

public class AlbumTest extends GameCase {
	File dir;

	@Before
	public void dressUp() throws IOException {
		launch(true);
		assertEquals("Layer2", card(2).getClass().getSimpleName());
		dir = new File(Const.PHOTO_PATH);
		// Clearing and recreating the folder keeps one test's photos out of the next test.
		FileUtils.deleteQuietly(dir);
		dir.mkdirs();
	}

	File photo(String name) throws IOException {
		File f = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// A blank 64 x 84 bitmap is enough, since only file names and existence are checked.
			Bitmap.createBitmap(64, 84, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	void open() {
		d.tap(760, 50);
		d.idle(1);
		assertEquals("ShowPhotoLayer", layer().getClass().getSimpleName());
	}

	boolean shows(String name) {
		// Matches the photo drawn at the centre, 400,240, by its file name.
		return d.show().contains(name + ".png at 400,240");
	}

	@Test
	public void albumShowsNewestFirstSwipesAndGoesBack() throws IOException {
		open();
		// With no photos, the album shows the noImage text at the centre.
		assertTrue(d.show().contains("\"" + d.main.getString(R.string.noImage) + "\" at 400,240"));
		d.tap(60, 430);
		d.idle(1);
		assertEquals("Layer2", layer().getClass().getSimpleName());
		photo("20240101000000");
		photo("20240301000000");
		photo("20240201000000");
		open();
		assertTrue(shows("20240301000000"));
		// A leftward drag moves on to the photo with the next-largest name.
		d.drag(600, 240, 200, 240);
		assertTrue(shows("20240201000000"));
		d.tap(60, 430);
		d.idle(1);
		assertEquals("Layer2", layer().getClass().getSimpleName());
	}

	@Test
	public void deleteAsksThenNoKeepsYesDeletes() throws IOException {
		File old = photo("20240101000000"), shown = photo("20240201000000");
		open();
		// The first tap answered No must leave the file. Yes then deletes only the shown photo,
		// and the album falls back to the remaining one.
		d.tap(740, 100);
		d.dialog(d.main.getString(R.string.no));
		assertTrue(shown.exists());
		d.tap(740, 100);
		d.dialog(d.main.getString(R.string.yes));
		d.idle(1);
		assertFalse(shown.exists());
		assertTrue(old.exists());
		assertTrue(shows("20240101000000"));
	}

	@Test
	public void shareStartsChooserWithPhotoAndText() throws IOException {
		File f = photo("20240101000000");
		open();
		d.tap(740, 430);
		Intent chooser = shadowOf(d.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file://" + f.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// Either of the two share texts is accepted.
		assertTrue(text, text.equals(d.main.getString(R.string.shareText_1))
				|| text.equals(d.main.getString(R.string.shareText_2)));
	}

	@Test
	public void albumSortsByNameNewestFirstAndKeeps15Pages() throws IOException {
		List<String> want = new ArrayList<String>();
		// Each path is inserted at index 0, so want ends up largest name first. 17 photos are more
		// than the 15 pages kept.
		for (int i = 0; i < 17; i++)
			want.add(0, photo(String.valueOf(20240101000000L + i * 101)).getPath());
		open();
		List<String> pages = new ArrayList<String>();
		for (Node n : layer().getChildren())
			if (n instanceof PageControl)
				for (Node p : n.getChildren())
					if (p instanceof Sprite)
						pages.add(((Sprite) p).getTexture().getPath());
		// Only the 15 largest names become pages, in that order.
		assertEquals(want.subList(0, 15), pages);
	}
}
