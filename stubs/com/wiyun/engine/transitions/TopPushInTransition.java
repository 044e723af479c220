// Stand-in for the engine's TopPushInTransition: a TransitionScene (not animated).
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TopPushInTransition extends TransitionScene {

	protected TopPushInTransition(float duration, Scene target) {
		super(duration, target);
	}

	public static TopPushInTransition make_2(float duration, Scene target) {
		return new TopPushInTransition(duration, target);
	}
}
