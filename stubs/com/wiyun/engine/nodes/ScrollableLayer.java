// Stand-in for the engine's ScrollableLayer: holds its scrollable children and settings; it does not scroll.
package com.wiyun.engine.nodes;

public class ScrollableLayer extends Layer {
	float leftMargin, topMargin, bottomMargin, offsetY;
	boolean vertical;

	public static ScrollableLayer make() {
		return new ScrollableLayer();
	}

	public void addScrollableChild(Node n) {
		addChild(n);
	}

	public void setLeftMargin(float m) {
		leftMargin = m;
	}

	public void setTopMargin(float m) {
		topMargin = m;
	}

	public void setBottomMargin(float m) {
		bottomMargin = m;
	}

	public void setOffsetY(float y) {
		offsetY = y;
	}

	public void setVertical(boolean v) {
		vertical = v;
	}
}
