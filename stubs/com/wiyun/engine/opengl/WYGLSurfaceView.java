// Stand-in for the engine's GL surface view: a plain View that drives the Director's frames and passes it touches and keys.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	// one frame every 16 ms on the main looper while attached; no time passes while the Director is paused
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!Director.getInstance().isPaused())
				Director.getInstance().drawFrame();
			postDelayed(this, 16);
		}
	};

	public WYGLSurfaceView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		Director.getInstance().attach(this);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		requestFocus();
		Director.getInstance().surfaceChanged(w, h);
		removeCallbacks(frame);
		postDelayed(frame, 16);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(frame);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return Director.getInstance().touch(e);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		return Director.getInstance().key(e);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent e) {
		return Director.getInstance().key(e);
	}
}
