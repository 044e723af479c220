package com.ralbetec.babybus.base;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * Base sprite of the game: optional frame rect, position and auto-release in the constructor,
 * and frame animations.
 */
public class SYSprite extends Sprite {

	public SYSprite(Texture2D tex) {
		super(tex);
	}

	public SYSprite(Texture2D tex, WYRect rect) {
		super(tex, rect);
	}

	public SYSprite(Texture2D tex, float x, float y) {
		super(tex);
		setPosition(x, y);
	}

	public SYSprite(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect);
		setPosition(x, y);
	}

	public SYSprite(Texture2D tex, boolean autoRelease) {
		super(tex);
		if (autoRelease)
			autoRelease();
	}

	public SYSprite(Texture2D tex, WYRect rect, boolean autoRelease) {
		super(tex, rect);
		if (autoRelease)
			autoRelease();
	}

	public SYSprite(Texture2D tex, WYRect rect, float x, float y, boolean autoRelease) {
		this(tex, rect, autoRelease);
		setPosition(x, y);
	}

	/** Shows the textures one after another, delay seconds each; forever when loop. */
	public void playAnimate(float delay, Texture2D[] frames, boolean loop) {
		Animation animation = (Animation) new Animation(0, 0f).autoRelease();
		animation.addFrame(delay, frames);
		play(animation, loop);
	}

	/** Shows the rects of the texture one after another, delay seconds each; forever when loop. */
	public void playAnimate(float delay, WYRect[] frames, boolean loop) {
		Animation animation = (Animation) new Animation(0, 0f).autoRelease();
		animation.addFrame(delay, frames);
		play(animation, loop);
	}

	/** Plays the rects once. */
	public void playAnimate(float delay, WYRect[] frames) {
		playAnimate(delay, frames, false);
	}

	private void play(Animation animation, boolean loop) {
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		runAction(loop ? (Action) RepeatForever.make(animate).autoRelease() : animate);
	}

	/** Keeps the touch, so a touch-enabled sprite gets its moves and end. */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}
}
