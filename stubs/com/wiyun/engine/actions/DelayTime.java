// Stand-in for the engine's DelayTime: waits for its duration.
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {

	protected DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	@Override
	protected void update(float t) {
	}
}
