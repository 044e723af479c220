// Stand-in for the engine's IntervalAction: moves a node property over its duration, ending exactly at t = 1.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class IntervalAction extends FiniteTimeAction {
	private float elapsed;

	protected IntervalAction(float duration) {
		super(duration);
	}

	@Override
	public void start(Node target) {
		elapsed = 0;
		super.start(target);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		float t = elapsed < duration ? elapsed / duration : 1;
		update(t);
		if (callback != null)
			callback.onUpdate(id, t);
		if (t >= 1)
			finish(elapsed - duration);
	}

	/** Sets the node for progress t in 0..1. */
	protected abstract void update(float t);

	/** Lets subclasses in other packages drive a wrapped action. */
	protected static void update(IntervalAction a, float t) {
		a.update(t);
	}

	protected static float lerp(float from, float to, float t) {
		return t >= 1 ? to : from + (to - from) * t;
	}
}
