// Stand-in for the engine's Director: runs scenes, steps time frame by frame and hands input from the view to the nodes.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class Director {

	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String path);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	/** Engine time of one frame. */
	static final float FRAME = 1 / 60f;
	private static final Director instance = new Director();

	private final List<IDirectorLifecycleListener> listeners = new CopyOnWriteArrayList<IDirectorLifecycleListener>();
	private final Queue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();
	// scenes waiting beneath the running one (pushScene)
	private final ArrayDeque<Scene> stack = new ArrayDeque<Scene>();
	private volatile Scene running;
	private volatile boolean paused, uiPaused;
	private View view;
	private Node touchOwner;
	float baseWidth = 800, baseHeight = 480;

	public static Director getInstance() {
		return instance;
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	public void setScaleMode(int mode) {
	}

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	public Context getContext() {
		return view == null ? null : view.getContext();
	}

	public Scene getRunningScene() {
		return running;
	}

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	/** A transition is not played: its target scene runs at once. */
	public void replaceScene(Scene scene) {
		if (running != null)
			running.exit();
		show(scene);
	}

	private void show(Scene scene) {
		if (scene instanceof TransitionScene)
			scene = ((TransitionScene) scene).getTargetScene();
		touchOwner = null;
		running = scene;
		scene.enter();
	}

	public void pushScene(Scene scene) {
		Scene old = running;
		stack.push(old);
		old.exit();
		show(scene);
	}

	public void popScene() {
		if (stack.isEmpty()) {
			end();
			return;
		}
		running.exit();
		show(stack.pop());
	}

	/** Ends the game: scenes, queued work, global timers and listeners go, so a new surface starts afresh. */
	public void end() {
		if (running != null)
			running.exit();
		running = null;
		stack.clear();
		queue.clear();
		Scheduler.getInstance().timers.clear();
		paused = uiPaused = false;
		for (IDirectorLifecycleListener l : listeners)
			l.onDirectorEnded();
		listeners.clear();
	}

	public void pause() {
		if (paused)
			return;
		paused = true;
		for (IDirectorLifecycleListener l : listeners)
			l.onDirectorPaused();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		for (IDirectorLifecycleListener l : listeners)
			l.onDirectorResumed();
	}

	public boolean isPaused() {
		return paused;
	}

	public void pauseUI() {
		uiPaused = true;
	}

	public void resumeUI() {
		uiPaused = false;
	}

	/** Runs r at the start of the next frame. */
	public void runOnGLThread(Runnable r) {
		queue.add(r);
	}

	public void runThread(Runnable r) {
		new Thread(r).start();
	}

	/** View pixels (y down) to base coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		float w = view == null || view.getWidth() == 0 ? baseWidth : view.getWidth();
		float h = view == null || view.getHeight() == 0 ? baseHeight : view.getHeight();
		return WYPoint.make(x * baseWidth / w, baseHeight - y * baseHeight / h);
	}

	/** Nothing is rendered: writes a blank PNG of the rect's size. */
	public void makeScreenshot(String path, WYRect rect) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap((int) rect.size.width, (int) rect.size.height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// Called by WYGLSurfaceView.

	public void attach(View view) {
		this.view = view;
	}

	public void surfaceChanged(int width, int height) {
		for (IDirectorLifecycleListener l : listeners)
			l.onSurfaceCreated();
		for (IDirectorLifecycleListener l : listeners)
			l.onSurfaceChanged(width, height);
	}

	/** One frame of FRAME seconds: queued runnables, global timers, then the running scene's timers, actions and jDraw. */
	public void drawFrame() {
		for (Runnable r; (r = queue.poll()) != null;)
			r.run();
		Scheduler.getInstance().tick(FRAME);
		Scene s = running;
		if (s != null) {
			s.tick(FRAME);
			s.draw();
		}
	}

	/** Nodes of the subtree (null: none) taking touches (keys), first served first: by priority, then topmost. */
	static List<Node> receivers(Node root, boolean keys) {
		List<Node> out = new ArrayList<Node>();
		if (root != null)
			root.collect(out, keys);
		Collections.reverse(out);
		out.sort((a, b) -> b.priority - a.priority);
		return out;
	}

	/** The first node of the subtree under p (base coordinates) that takes the touch, or null. */
	static Node taker(Node root, WYPoint p, MotionEvent e) {
		for (Node n : receivers(root, false))
			if (n.hit(p) && n.wyTouchesBegan(e))
				return n;
		return null;
	}

	public boolean touch(MotionEvent e) {
		if (uiPaused)
			return false;
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			touchOwner = taker(running, convertToGL(e.getX(), e.getY()), e);
			return true;
		}
		Node n = touchOwner;
		if (n == null)
			return true;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			n.wyTouchesMoved(e);
			break;
		case MotionEvent.ACTION_UP:
			touchOwner = null;
			n.wyTouchesEnded(e);
			break;
		case MotionEvent.ACTION_CANCEL:
			touchOwner = null;
			n.wyTouchesCancelled(e);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			n.wyTouchesPointerBegan(e);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			n.wyTouchesPointerEnded(e);
		}
		return true;
	}

	/** Whether a node took the key. */
	public boolean key(KeyEvent e) {
		if (uiPaused)
			return false;
		boolean down = e.getAction() == KeyEvent.ACTION_DOWN;
		for (Node n : receivers(running, true))
			if (down ? n.wyKeyDown(e) : n.wyKeyUp(e))
				return true;
		return false;
	}
}
