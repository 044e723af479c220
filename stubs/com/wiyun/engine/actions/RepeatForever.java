// Stand-in for the engine's RepeatForever: restarts its action each time it ends; never completes.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private final IntervalAction action;

	protected RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		action.start(target);
	}

	@Override
	public void step(float dt) {
		action.step(dt);
		if (action.isDone()) {
			float left = action.left;
			action.start(target);
			if (left > 0 && left < dt)
				step(left);
		}
	}

	@Override
	public void stop() {
		action.stop();
		super.stop();
	}
}
