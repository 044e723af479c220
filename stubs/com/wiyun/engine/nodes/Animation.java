// Stand-in for the engine's Animation: a list of frames (texture rects or textures), each with its duration.
package com.wiyun.engine.nodes;

import java.util.ArrayList;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Animation extends BaseObject {
	private final ArrayList<Object> frames = new ArrayList<Object>();
	private final ArrayList<Float> durations = new ArrayList<Float>();

	/** The id and duration are not used here: each frame carries its own duration. */
	public Animation(int id, float duration) {
	}

	public void addFrame(float duration, WYRect... rects) {
		add(duration, rects);
	}

	public void addFrame(float duration, Texture2D... textures) {
		add(duration, textures);
	}

	private void add(float duration, Object[] frames) {
		for (Object f : frames) {
			this.frames.add(f);
			durations.add(duration);
		}
	}

	/** Total of the frame durations. */
	public float getDuration() {
		float d = 0;
		for (float f : durations)
			d += f;
		return d;
	}

	/** The frame shown at the given time from the start (the last one from the end on). */
	public Object frameAt(float time) {
		for (int i = 0; i < frames.size(); i++) {
			time -= durations.get(i);
			if (time < 0)
				return frames.get(i);
		}
		return frames.get(frames.size() - 1);
	}
}
