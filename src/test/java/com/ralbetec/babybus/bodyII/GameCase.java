package com.ralbetec.babybus.bodyII;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job tests launch Main as the start does; each ends the Activity so the next starts afresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Driver.SCREEN)
public abstract class GameCase {
	protected Driver d;

	protected Driver launch(boolean launchFlag) {
		Driver.device(null, true, true);
		return d = Driver.launch(launchFlag);
	}

	@After
	public void end() {
		if (d != null && !d.main.isDestroyed())
			d.controller.pause().stop().destroy();
	}

	/** From the welcome screen, as a person taps: the play area, then card 1 (puppet) or 2 (dress-up). */
	protected Node card(int card) {
		d.idle(2);
		d.tap(618, 150);
		d.idle(2);
		d.tap(card == 1 ? 590 : 210, 240);
		d.idle(4);
		return layer();
	}

	/** The running scene's first layer. */
	protected static Node layer() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}
}
