// Stand-in for the engine's Action: base of all actions run on a node, with tag, callback and an id registry.
package com.wiyun.engine.actions;

import java.util.HashMap;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Node;

public abstract class Action extends BaseObject {

	/** Told when an action starts, on every frame of an interval action, and when it completes. */
	public interface Callback {
		void onStart(int actionId);

		void onStop(int actionId);

		void onUpdate(int actionId, float t);
	}

	// Running actions by id, so a callback can find its action; an entry goes when the action stops.
	private static final HashMap<Integer, Action> running = new HashMap<Integer, Action>();
	private static int nextId = 1;

	protected final int id = nextId++;
	protected Node target;
	protected Callback callback;
	private int tag;
	private boolean isRunning, done;
	/** Time left over from the last step once done, for the next action of a sequence. */
	float left;

	public static Action from(int id) {
		return running.get(id);
	}

	public void start(Node target) {
		this.target = target;
		isRunning = true;
		done = false;
		running.put(id, this);
		if (callback != null)
			callback.onStart(id);
	}

	public void step(float dt) {
	}

	/** Marks the action completed and stops it. */
	protected void finish(float left) {
		this.left = left;
		done = true;
		stop();
	}

	public boolean isDone() {
		return done;
	}

	public void stop() {
		if (!isRunning)
			return;
		isRunning = false;
		if (done && callback != null)
			callback.onStop(id);
		running.remove(id);
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}
}
