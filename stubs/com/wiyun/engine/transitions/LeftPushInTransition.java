// Stand-in for the engine's LeftPushInTransition: a TransitionScene (not animated).
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class LeftPushInTransition extends TransitionScene {

	protected LeftPushInTransition(float duration, Scene target) {
		super(duration, target);
	}

	public static LeftPushInTransition make_2(float duration, Scene target) {
		return new LeftPushInTransition(duration, target);
	}
}
