// Stand-in for the engine's EaseBounceIn: runs an interval action with bounce-in easing.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;

public class EaseBounceIn extends IntervalAction {
	private final IntervalAction action;

	protected EaseBounceIn(IntervalAction action) {
		super(action.getDuration());
		this.action = action;
	}

	public static EaseBounceIn make(IntervalAction action) {
		return new EaseBounceIn(action);
	}

	@Override
	public void start(Node target) {
		action.start(target);
		super.start(target);
	}

	@Override
	protected void update(float t) {
		update(action, t >= 1 ? 1 : 1 - bounceOut(1 - t));
	}

	private static float bounceOut(float t) {
		if (t < 1 / 2.75f)
			return 7.5625f * t * t;
		if (t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			return 7.5625f * t * t + 0.75f;
		}
		if (t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			return 7.5625f * t * t + 0.9375f;
		}
		t -= 2.625f / 2.75f;
		return 7.5625f * t * t + 0.984375f;
	}

	@Override
	public void stop() {
		action.stop();
		super.stop();
	}
}
