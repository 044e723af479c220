// Stand-in for the engine's FadeTo: changes a node's alpha (0..255) from one value to another.
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	private final float from, to;

	protected FadeTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float duration, float fromAlpha, float toAlpha) {
		return new FadeTo(duration, fromAlpha, toAlpha);
	}

	@Override
	protected void update(float t) {
		target.setAlpha(Math.round(lerp(from, to, t)));
	}
}
