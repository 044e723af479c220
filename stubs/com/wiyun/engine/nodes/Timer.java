// Stand-in for the engine's Timer: runs a selector every interval seconds (every frame for 0), or once.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Timer {
	final TargetSelector selector;
	final float interval;
	float elapsed;
	boolean oneShot;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}

	/** Advances by dt; fires when due, with the time since the last firing. Returns true when used up. */
	boolean tick(float dt) {
		elapsed += dt;
		if (elapsed + 1e-4f < interval)
			return false;
		float t = elapsed;
		elapsed = 0;
		selector.invoke(t);
		return oneShot;
	}
}
