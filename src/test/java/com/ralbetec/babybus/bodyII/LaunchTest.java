/*
 * Checks the first screens after launch: without the launch flag BoxLayer1 comes first and a tap
 * at 400,160 then d.idle(2) leads to WelcomeLayer; with it, LoadingLayer gives way to
 * WelcomeLayer.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends GameCase {
	@Test
	public void launcherShowsBoxThenPlayOpensWelcome() {
		launch(false);
		assertEquals("BoxLayer1", layer().getClass().getSimpleName());
		d.tap(400, 160);
		d.idle(2);
		assertEquals("WelcomeLayer", layer().getClass().getSimpleName());
	}

	@Test
	public void launchFlagShowsLoadingThenWelcome() {
		launch(true);
		assertEquals("LoadingLayer", layer().getClass().getSimpleName());
		d.idle(2);
		assertEquals("WelcomeLayer", layer().getClass().getSimpleName());
		assertTrue(d.show().contains("img/welcome/en/bgwelcome.png"));
	}
}
