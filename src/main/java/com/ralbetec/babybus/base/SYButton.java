/*
 * Builds engine buttons that draw a texture and run a selector on tap. The private constructor
 * forces creation through make, which can also place the button at x, y.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

/** A button showing tex; a tap runs selector. */
public class SYButton extends Button {

	private SYButton(Texture2D tex, TargetSelector selector) {
		super(tex, selector);
	}

	public static SYButton make(Texture2D tex, TargetSelector selector) {
		return new SYButton(tex, selector);
	}

	public static SYButton make(Texture2D tex, TargetSelector selector, float x, float y) {
		SYButton button = new SYButton(tex, selector);
		button.setPosition(x, y);
		return button;
	}
}
