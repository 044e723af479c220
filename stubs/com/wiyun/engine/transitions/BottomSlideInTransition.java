// Stand-in for the engine's BottomSlideInTransition: a TransitionScene (not animated).
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class BottomSlideInTransition extends TransitionScene {

	protected BottomSlideInTransition(float duration, Scene target) {
		super(duration, target);
	}

	public static BottomSlideInTransition make_2(float duration, Scene target) {
		return new BottomSlideInTransition(duration, target);
	}
}
