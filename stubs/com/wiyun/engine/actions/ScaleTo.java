// Stand-in for the engine's ScaleTo: scales a node (both axes) from one scale to another.
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	private final float from, to;

	protected ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void update(float t) {
		target.setScale(lerp(from, to, t));
	}

	public ScaleTo reverse() {
		return new ScaleTo(duration, to, from);
	}
}
