// Stand-in for the engine's Suck grid effect: the node has a grid (this action) while it runs; nothing is drawn.
package com.wiyun.engine.actions.grid;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYGridSize;
import com.wiyun.engine.types.WYPoint;

public class Suck extends IntervalAction {
	private final WYGridSize gridSize;
	private final WYPoint point;
	private final boolean back;
	/** How far the node is sucked into the point, 0..1. */
	private float progress;

	protected Suck(float duration, WYGridSize gridSize, WYPoint point, boolean back) {
		super(duration);
		this.gridSize = gridSize;
		this.point = point;
		this.back = back;
	}

	public static Suck make(float duration, WYGridSize gridSize, WYPoint point) {
		return new Suck(duration, gridSize, point, false);
	}

	// The grid stays on the node after the end, until a StopGrid.
	@Override
	public void start(Node target) {
		target.setGrid(this);
		super.start(target);
	}

	@Override
	protected void update(float t) {
		progress = back ? 1 - t : t;
	}

	@Override
	public Suck reverse() {
		return new Suck(duration, gridSize, point, !back);
	}
}
