// Stand-in for the engine's PageControl: pages side by side, one centred; a horizontal drag turns a page.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import java.util.ArrayList;

public class PageControl extends Layer {

	public interface IPageControlCallback {
		void onPageChanged(int pageControlPointer, int index);

		void onPageClicked(int pageControlPointer, int index);

		void onPagePositionChanged(int pageControlPointer, int index, float offset);
	}

	final ArrayList<Node> pages = new ArrayList<Node>();
	float spacing, downX, offset;
	int page;
	boolean dragged;
	IPageControlCallback callback;

	public static PageControl make() {
		PageControl p = new PageControl();
		p.setTouchEnabled(true);
		return p;
	}

	public void addPage(Node n) {
		pages.add(n);
		addChild(n);
		layout();
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
		layout();
	}

	public void setInitialPage(int index) {
		page = index;
		layout();
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	public void setPageIndicator(DotPageIndicator indicator) {
		addChild(indicator);
	}

	/** The current page centred, shifted by the drag; the others a page width plus spacing apart. */
	void layout() {
		for (int i = 0; i < pages.size(); i++) {
			Node n = pages.get(i);
			n.setPosition(width / 2 + offset + (i - page) * (n.width * n.scaleX + spacing), height / 2);
		}
	}

	float touchX(MotionEvent e) {
		return Director.getInstance().convertToGL(e.getX(), e.getY()).x;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		downX = touchX(e);
		dragged = false;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent e) {
		offset = touchX(e) - downX;
		dragged = true;
		layout();
		// This stub always passes 0 as the pageControlPointer, while the engine passes the
		// control's native pointer.
		if (callback != null)
			callback.onPagePositionChanged(0, page, offset);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		float dx = touchX(e) - downX;
		offset = 0;
		if (dx < -20 && page < pages.size() - 1)
			page++;
		else if (dx > 20 && page > 0)
			page--;
		layout();
		if (callback == null)
			return true;
		if (dragged || Math.abs(dx) > 20)
			callback.onPageChanged(0, page);
		else
			callback.onPageClicked(0, page);
		return true;
	}
}
