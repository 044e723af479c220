// Stand-in for the engine's ScrollableLayer: a vertical drag in it moves its scrollable children as one; a tap reaches the child.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

import java.util.List;

public class ScrollableLayer extends Layer {
	// holds the scrollable children; its position is the scroll
	final Node content = new Node();
	float leftMargin, topMargin, bottomMargin, offsetY, startX, startY, lastY;
	boolean vertical, dragged;
	// the child that took the touch going on
	Node child;

	ScrollableLayer() {
		setTouchEnabled(true);
		addChild(content);
	}

	public static ScrollableLayer make() {
		return new ScrollableLayer();
	}

	public void addScrollableChild(Node n) {
		content.addChild(n);
		place();
	}

	public void setLeftMargin(float m) {
		leftMargin = m;
	}

	public void setTopMargin(float m) {
		topMargin = m;
		place();
	}

	public void setBottomMargin(float m) {
		bottomMargin = m;
	}

	/** Moves the content up by y from where its top edge meets the layer's. */
	public void setOffsetY(float y) {
		offsetY = y;
		place();
	}

	public void setVertical(boolean v) {
		vertical = v;
	}

	/** The content's bottom and top: the children's bounds plus the margins. */
	private float[] extent() {
		float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
		for (Node c : content.children) {
			lo = Math.min(lo, c.y - c.anchorY * c.height);
			hi = Math.max(hi, c.y + (1 - c.anchorY) * c.height);
		}
		return lo > hi ? new float[] { 0, 0 } : new float[] { lo - bottomMargin, hi + topMargin };
	}

	private void place() {
		content.setPosition(0, height - extent()[1] + offsetY);
	}

	// Children take touches through the layer alone, so only inside its area.
	@Override
	void collect(List<Node> out, boolean keys) {
		if (keys)
			super.collect(out, keys);
		else if (visible && enabled && touch)
			out.add(this);
	}

	@Override
	boolean hit(WYPoint p) {
		return inside(p);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		startX = p.x;
		startY = lastY = p.y;
		dragged = false;
		child = Director.taker(content, p, e);
		return true;
	}

	/** The content follows the finger, clamped so neither end leaves a gap; from 10 units on the touch is a drag. */
	@Override
	public boolean wyTouchesMoved(MotionEvent e) {
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		dragged |= Math.hypot(p.x - startX, p.y - startY) >= 10;
		if (vertical) {
			float[] ext = extent();
			offsetY = Math.max(0, Math.min(offsetY + p.y - lastY, ext[1] - ext[0] - height));
			place();
		}
		lastY = p.y;
		if (child != null && !dragged)
			child.wyTouchesMoved(e);
		return true;
	}

	/** A drag picks nothing: the child gets no end. */
	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		if (child != null && !dragged)
			child.wyTouchesEnded(e);
		child = null;
		return true;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent e) {
		if (child != null)
			child.wyTouchesCancelled(e);
		child = null;
		return true;
	}
}
