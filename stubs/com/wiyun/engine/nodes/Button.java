// Stand-in for the engine's Button: a face per state; a touch taken on it runs the selector when released on it.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	Texture2D normal, selected, disabled, focused;
	final TargetSelector selector;
	boolean pressed;

	protected Button(Texture2D normal, TargetSelector selector) {
		this.selector = selector;
		setAnchor(0.5f, 0.5f);
		setTexture(normal, null, null, null);
		setTouchEnabled(true);
	}

	/** A null keeps that state's face. */
	public void setTexture(Texture2D normal, Texture2D selected, Texture2D disabled, Texture2D focused) {
		if (normal != null) {
			this.normal = normal;
			setContentSize(normal.getWidth(), normal.getHeight());
		}
		if (selected != null)
			this.selected = selected;
		if (disabled != null)
			this.disabled = disabled;
		if (focused != null)
			this.focused = focused;
	}

	/** The face shown now. */
	public Texture2D getTexture() {
		if (!enabled && disabled != null)
			return disabled;
		return pressed && selected != null ? selected : normal;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		return pressed = true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		pressed = false;
		if (hit(Director.getInstance().convertToGL(e.getX(), e.getY())))
			selector.invoke();
		return true;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent e) {
		pressed = false;
		return true;
	}
}
