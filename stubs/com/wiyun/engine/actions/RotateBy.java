// Stand-in for the engine's RotateBy: turns a node by an angle (degrees) from its angle at start.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateBy extends IntervalAction {
	private final float delta;
	private float from;

	protected RotateBy(float duration, float delta) {
		super(duration);
		this.delta = delta;
	}

	public static RotateBy make(float duration, float delta) {
		return new RotateBy(duration, delta);
	}

	@Override
	public void start(Node target) {
		from = target.getRotation();
		super.start(target);
	}

	@Override
	protected void update(float t) {
		target.setRotation(lerp(from, from + delta, t));
	}

	public RotateBy reverse() {
		return new RotateBy(duration, -delta);
	}
}
