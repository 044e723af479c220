// Stand-in for the engine's Node: scene-graph node with geometry, children by z order, actions, timers and input flags.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Node extends BaseObject {
	// Kept in drawing order: by z, then by order of adding. Copy-on-write, as worker threads change nodes too.
	final CopyOnWriteArrayList<Node> children = new CopyOnWriteArrayList<Node>();
	final List<Action> actions = new CopyOnWriteArrayList<Action>();
	final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
	Node parent;
	int z, priority;
	float x, y, anchorX, anchorY, scaleX = 1, scaleY = 1, rotation, width, height;
	boolean visible = true, enabled = true, touch, key, actionsPaused;
	// true while the node is part of the running scene
	boolean running;
	Object grid;
	INodeVirtualMethods virtuals;

	protected Node() {
	}

	/** At the z order the child already has (0 unless setZOrder gave another). */
	public void addChild(Node child) {
		addChild(child, child.z);
	}

	public void addChild(Node child, int z) {
		child.z = z;
		child.parent = this;
		insert(child);
		if (running)
			child.enter();
	}

	synchronized void insert(Node child) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > child.z)
			i--;
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (!children.remove(child))
			return;
		child.parent = null;
		child.exit();
		if (cleanup)
			child.cleanup();
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node c : children)
			removeChild(c, cleanup);
	}

	public void reorderChild(Node child, int z) {
		if (children.remove(child)) {
			child.z = z;
			insert(child);
		}
	}

	public ArrayList<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public Node getParent() {
		return parent;
	}

	public void setZOrder(int z) {
		if (parent != null)
			parent.reorderChild(this, z);
		else
			this.z = z;
	}

	void enter() {
		if (running)
			return;
		running = true;
		if (virtuals != null)
			virtuals.jOnEnter();
		for (Node c : children)
			c.enter();
		if (virtuals != null)
			virtuals.jOnEnterTransitionDidFinish();
	}

	void exit() {
		if (!running)
			return;
		running = false;
		for (Node c : children)
			c.exit();
		if (virtuals != null)
			virtuals.jOnExit();
	}

	void cleanup() {
		stopAllActions();
		timers.clear();
		for (Node c : children)
			c.cleanup();
	}

	/** One frame: due timers, then actions, then the children. */
	void tick(float dt) {
		for (Timer t : timers)
			if (t.tick(dt))
				timers.remove(t);
		if (!actionsPaused)
			for (Action a : actions) {
				a.step(dt);
				if (a.isDone())
					actions.remove(a);
			}
		for (Node c : children)
			c.tick(dt);
	}

	void draw() {
		if (!visible)
			return;
		if (virtuals != null)
			virtuals.jDraw();
		for (Node c : children)
			c.draw();
	}

	/** Adds the nodes of this subtree taking touches (or keys), in drawing order. */
	void collect(List<Node> out, boolean keys) {
		if (!keys && !(visible && enabled))
			return;
		boolean self = keys ? key : touch, added = false;
		for (Node c : children) {
			if (!added && c.z >= 0) {
				if (self)
					out.add(this);
				added = true;
			}
			c.collect(out, keys);
		}
		if (!added && self)
			out.add(this);
	}

	/** Whether a touch at p (base coordinates) falls on this node. */
	boolean hit(WYPoint p) {
		return inside(p);
	}

	/** Whether p (base coordinates) lies in this node's content size. */
	final boolean inside(WYPoint p) {
		WYPoint l = convertToNodeSpace(p.x, p.y);
		return l.x >= 0 && l.y >= 0 && l.x <= width && l.y <= height;
	}

	// geometry

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setScale(float s) {
		setScale(s, s);
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void scale(float s) {
		setScale(scaleX * s, scaleY * s);
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Nothing is drawn, so the alpha is not kept. */
	public void setAlpha(int a) {
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * setGrid only stores the object and getGrid returns it, so no grid effect is applied in this
	 * stub, whereas the engine renders the node through its grid.
	 */
	public void setGrid(Object g) {
		grid = g;
	}

	public Object getGrid() {
		return grid;
	}

	public WYPoint convertToWorldSpace(float px, float py) {
		WYPoint p = WYPoint.make(px, py);
		// node to parent: anchor, scale, rotation (clockwise), position
		for (Node n = this; n != null; n = n.parent) {
			float lx = (p.x - n.anchorX * n.width) * n.scaleX, ly = (p.y - n.anchorY * n.height) * n.scaleY;
			double r = -Math.toRadians(n.rotation), c = Math.cos(r), s = Math.sin(r);
			p.x = (float) (n.x + lx * c - ly * s);
			p.y = (float) (n.y + lx * s + ly * c);
		}
		return p;
	}

	public WYPoint convertToNodeSpace(float px, float py) {
		WYPoint p = parent == null ? WYPoint.make(px, py) : parent.convertToNodeSpace(px, py);
		float dx = p.x - x, dy = p.y - y;
		double r = Math.toRadians(rotation), c = Math.cos(r), s = Math.sin(r);
		p.x = (float) (dx * c - dy * s) / scaleX + anchorX * width;
		p.y = (float) (dx * s + dy * c) / scaleY + anchorY * height;
		return p;
	}

	public WYPoint convertTouchToNodeSpace(MotionEvent e) {
		int i = e.getActionIndex();
		WYPoint p = Director.getInstance().convertToGL(e.getX(i), e.getY(i));
		return convertToNodeSpace(p.x, p.y);
	}

	// actions

	public void runAction(Action a) {
		actions.add(a);
		a.start(this);
	}

	public void stopAction(Action a) {
		a.stop();
		actions.remove(a);
	}

	public void stopAllActions() {
		for (Action a : actions)
			stopAction(a);
	}

	public void pauseAllActions() {
		actionsPaused = true;
	}

	// timers

	public void schedule(TargetSelector sel) {
		schedule(sel, 0);
	}

	public void schedule(TargetSelector sel, float interval) {
		timers.add(new Timer(sel, interval));
	}

	public void scheduleOnce(TargetSelector sel) {
		scheduleOnce(sel, 0);
	}

	public void scheduleOnce(TargetSelector sel, float delay) {
		Timer t = new Timer(sel, delay);
		t.setOneShot(true);
		timers.add(t);
	}

	// input

	public void setTouchEnabled(boolean e) {
		touch = e;
	}

	public boolean isTouchEnabled() {
		return touch;
	}

	public void setTouchPriority(int p) {
		priority = p;
	}

	public void setKeyEnabled(boolean e) {
		key = e;
	}

	public boolean wyTouchesBegan(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent e) {
		return false;
	}

	public boolean wyTouchesPointerEnded(MotionEvent e) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent e) {
		return false;
	}

	/** Keeps the back key when onBackButton returns false; else it goes on to the Activity. */
	public boolean wyKeyUp(KeyEvent e) {
		return e.getKeyCode() == KeyEvent.KEYCODE_BACK && !onBackButton();
	}

	protected boolean onBackButton() {
		return true;
	}

	public void setJavaVirtualMethods(INodeVirtualMethods v) {
		virtuals = v;
	}

	/** Nothing is drawn here anyway. */
	public void setNoDraw(boolean n) {
	}
}
