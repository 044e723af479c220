// Stand-in for the engine's StopGrid: instant action removing the node's grid.
package com.wiyun.engine.actions.grid;

import com.wiyun.engine.actions.FiniteTimeAction;

public class StopGrid extends FiniteTimeAction {

	protected StopGrid() {
		super(0);
	}

	public static StopGrid make() {
		return new StopGrid();
	}

	@Override
	public void step(float dt) {
		target.setGrid(null);
		finish(dt);
	}
}
