// Stand-in for the engine's ColorFadeTransition: a TransitionScene (not animated).
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class ColorFadeTransition extends TransitionScene {

	protected ColorFadeTransition(float duration, Scene target) {
		super(duration, target);
	}

	public static ColorFadeTransition make(float duration, Scene target) {
		return new ColorFadeTransition(duration, target);
	}
}
