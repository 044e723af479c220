// Stand-in for the engine's Scheduler: global timers, fired by the Director each frame.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scheduler extends BaseObject {
	private static final Scheduler instance = new Scheduler();
	final List<Timer> timers = new CopyOnWriteArrayList<Timer>();

	public static Scheduler getInstance() {
		return instance;
	}

	public void schedule(Timer timer) {
		timers.add(timer);
	}

	void tick(float dt) {
		for (Timer t : timers)
			if (t.tick(dt))
				timers.remove(t);
	}
}
