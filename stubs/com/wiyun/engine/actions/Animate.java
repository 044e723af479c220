// Stand-in for the engine's Animate: shows an Animation's frames on a Sprite, each for its duration.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Animate extends IntervalAction {
	private final Animation animation;
	private final boolean restore;
	private Texture2D texture;
	private WYRect rect;

	protected Animate(Animation animation, boolean restoreOriginalFrame) {
		super(animation.getDuration());
		this.animation = animation;
		restore = restoreOriginalFrame;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation, false);
	}

	public static Animate make(Animation animation, boolean restoreOriginalFrame) {
		return new Animate(animation, restoreOriginalFrame);
	}

	@Override
	public void start(Node target) {
		texture = ((Sprite) target).getTexture();
		rect = ((Sprite) target).getTextureRect();
		super.start(target);
	}

	@Override
	protected void update(float t) {
		Object frame = animation.frameAt(t * duration);
		if (frame instanceof WYRect)
			((Sprite) target).setTextureRect((WYRect) frame);
		else
			((Sprite) target).setTexture((Texture2D) frame);
	}

	// With restore, the original texture and rect come back when it ends or is stopped.
	@Override
	public void stop() {
		if (restore && isRunning()) {
			Sprite s = (Sprite) target;
			s.setTexture(texture);
			if (rect != null)
				s.setTextureRect(rect);
		}
		super.stop();
	}
}
