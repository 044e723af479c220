// Stand-in for the engine's Label: a line of text (not measured, not drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	volatile String text;

	public static Label make(String text) {
		return make(text, 16);
	}

	public static Label make(String text, float size) {
		Label l = new Label();
		l.text = text;
		l.setAnchor(0.5f, 0.5f);
		return l;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
	}
}
