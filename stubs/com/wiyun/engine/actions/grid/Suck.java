// Stand-in for the engine's Suck grid effect: the node has a grid (this action) while it runs; nothing is drawn.
package com.wiyun.engine.actions.grid;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYGridSize;
import com.wiyun.engine.types.WYPoint;

public class Suck extends IntervalAction {
	private final WYGridSize gridSize;
	private final WYPoint point;

	protected Suck(float duration, WYGridSize gridSize, WYPoint point) {
		super(duration);
		this.gridSize = gridSize;
		this.point = point;
	}

	public static Suck make(float duration, WYGridSize gridSize, WYPoint point) {
		return new Suck(duration, gridSize, point);
	}

	// The grid stays on the node after the end, until a StopGrid.
	@Override
	public void start(Node target) {
		target.setGrid(this);
		super.start(target);
	}

	// Nothing is drawn, so there is no sucked shape to update.
	@Override
	protected void update(float t) {
	}

	/** The same effect going back: with nothing drawn, another Suck over the same time. */
	public Suck reverse() {
		return new Suck(duration, gridSize, point);
	}
}
