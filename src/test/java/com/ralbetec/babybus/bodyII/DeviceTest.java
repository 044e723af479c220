/*
 * Checks Main's device-level behaviour from the welcome screen: the ad view until the game is
 * shared, the hardware volume and back keys, and the wake lock and frame clock across pause and
 * resume. welcome runs before each test. It clears ShareNoAdBo's cached adShowed field by
 * reflection, then launches and waits for WelcomeLayer, so every test starts from an unshared
 * game.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.Node;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class DeviceTest extends GameCase {
	@Before
	public void welcome() throws Exception {
		// The share flag is cached per process; a new process reads it afresh from (empty) preferences.
		Field f = ShareNoAdBo.class.getDeclaredField("adShowed");
		f.setAccessible(true);
		// The first argument is null because adShowed is static.
		f.set(null, null);
		launch(true);
		d.idle(2);
		assertEquals("WelcomeLayer", layer().getClass().getSimpleName());
	}

	@Test
	public void adShowsOnGameScreensUntilShared() {
		assertNotNull(d.adView());
		d.tap(618, 150);
		d.idle(2);
		assertNotNull(d.adView());
		d.tap(210, 240);
		d.idle(2);
		assertNotNull(d.adView());
		d.tap(40, 450);
		d.idle(2);
		d.tap(60, 450);
		d.idle(2);
		assertEquals("WelcomeLayer", layer().getClass().getSimpleName());
		// The tap at 740,440 on the welcome screen shares the game. From then on no AdViewLayout
		// is found, on the welcome screen or later on Layer2.
		d.tap(740, 440);
		assertNull(d.adView());
		d.tap(618, 150);
		d.idle(2);
		d.tap(210, 240);
		d.idle(2);
		assertEquals("Layer2", layer().getClass().getSimpleName());
		assertNull(d.adView());
	}

	@Test
	public void volumeKeysStepMusicWithinRangeAndBackClosesGame() {
		AudioManager am = d.main.getSystemService(AudioManager.class);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// From 1, two volume-down presses must stop at 0. From max - 1, two volume-up presses must
		// stop at max.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		d.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		d.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		d.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		am.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		d.key(KeyEvent.KEYCODE_VOLUME_UP);
		d.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(max, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(d.main.isFinishing());
		d.key(KeyEvent.KEYCODE_BACK);
		assertTrue(d.main.isFinishing());
	}

	@Test
	public void wakeLockHeldWhileRunningAndFramesStopWhilePaused() {
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		Node n = layer();
		// A one-second move of 100 along x. While paused the position must not change at all
		// (delta 0); after resume it must grow.
		n.runAction(MoveBy.make(1, 100, 0));
		d.idle(0.2);
		d.controller.pause();
		float x = n.getPositionX();
		d.idle(0.5);
		assertEquals(x, n.getPositionX(), 0);
		d.controller.resume();
		d.idle(0.5);
		assertTrue(n.getPositionX() > x);
		// Destroying the activity must release the lock taken while it ran.
		d.controller.pause().stop().destroy();
		assertFalse(lock.isHeld());
	}
}
