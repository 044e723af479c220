// Stand-in for the engine's FiniteTimeAction: an action with a duration (0 for instant actions).
package com.wiyun.engine.actions;

public abstract class FiniteTimeAction extends Action {
	protected final float duration;

	protected FiniteTimeAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}
}
