// Stand-in for the engine's Sequence: runs its actions one after the other, passing on leftover time.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends IntervalAction {
	private final FiniteTimeAction[] actions;
	private int current;

	protected Sequence(FiniteTimeAction... actions) {
		super(total(actions));
		this.actions = actions;
	}

	private static float total(FiniteTimeAction[] actions) {
		float d = 0;
		for (FiniteTimeAction a : actions)
			d += a.duration;
		return d;
	}

	public static Sequence make(FiniteTimeAction... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		current = 0;
		super.start(target);
	}

	// Instant actions run in the frame they are reached; the same action may appear more than once.
	@Override
	public void step(float dt) {
		while (current < actions.length) {
			FiniteTimeAction a = actions[current];
			if (!a.isRunning())
				a.start(target);
			a.step(dt);
			if (!a.isDone())
				return;
			dt = a.left;
			current++;
		}
		finish(dt);
	}

	@Override
	protected void update(float t) {
	}

	@Override
	public void stop() {
		if (current < actions.length)
			actions[current].stop();
		super.stop();
	}
}
