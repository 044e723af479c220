// Stand-in for the engine's TransitionScene: holds the scene it leads to; the Director shows that scene at once.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TransitionScene extends Scene {
	private final Scene target;

	protected TransitionScene(float duration, Scene target) {
		this.target = target;
	}

	public Scene getTargetScene() {
		return target;
	}
}
