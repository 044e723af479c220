package com.ralbetec.babybus.bodyII;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: launches Main and plays -Dplay="tap 618 150; wait 3; show". Options: -DlaunchFlag=true,
 * -Dlocale=zh|ja, -Dsdcard=off, -Dwifi=off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Driver.SCREEN)
public class Play {
	@Test
	public void play() {
		Driver.device(System.getProperty("locale"), !"off".equals(System.getProperty("sdcard")),
				!"off".equals(System.getProperty("wifi")));
		Driver.launch(Boolean.getBoolean("launchFlag")).run(System.getProperty("play", "show"));
	}
}
