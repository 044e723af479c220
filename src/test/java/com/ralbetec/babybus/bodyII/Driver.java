/*
 * Wraps a Robolectric ActivityController for Main and replays input in engine coordinates
 * (800x480, y up). touch flips y to screen space as 480 - y and dispatches through the decor view.
 * Every input is followed by idle, so the main looper runs frames. device sets locale, storage
 * state and Wi-Fi before a launch; launch builds and sets up the activity with the launchFlag
 * extra. run replays a semicolon-separated script of the same actions. show prints the scene tree
 * with textures, frames, labels and world positions, plus the dialog, started intents, music, ad,
 * volume, wake lock, finishing state and toast.
 */
package com.ralbetec.babybus.bodyII;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.kyview.AdViewLayout;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.time.Duration;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Plays user actions on Main, as a person would on an 800x480 landscape phone, and prints the screen. */
public class Driver {
	public static final String SCREEN = "w800dp-h480dp-land-mdpi";
	public ActivityController<Main> controller;
	public Main main;
	/**
	 * Kept so that "relaunch" in run starts Main again with the same flag.
	 */
	private final boolean launchFlag;

	private Driver(boolean launchFlag) {
		this.launchFlag = launchFlag;
		start();
	}

	private void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("launchFlag", launchFlag);
		// setup() takes the activity through create, start and resume, as a real launch does.
		controller = Robolectric.buildActivity(Main.class, intent).setup();
		main = controller.get();
		// Half a second of frames so the first scene is running before any input.
		idle(0.5);
	}

	/** The machine as the game finds it: locale (null keeps English), SD card and Wi-Fi. */
	public static void device(String locale, boolean sdcard, boolean wifi) {
		// Null or empty keeps the current locale. Otherwise both the default Locale and the
		// resource qualifiers change; for example, "zh" adds +zh.
		if (locale != null && !locale.isEmpty()) {
			Locale.setDefault(new Locale(locale));
			RuntimeEnvironment.setQualifiers("+" + locale);
		}
		ShadowEnvironment.setExternalStorageState(sdcard ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo info = ShadowNetworkInfo.newInstance(wifi ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
		// With Wi-Fi off, no active network is reported at all.
		shadowOf(cm).setActiveNetworkInfo(wifi ? info : null);
	}

	public static Driver launch(boolean launchFlag) {
		return new Driver(launchFlag);
	}

	/** Lets the engine's frames run for the given seconds while worker threads finish. */
	public void idle(double seconds) {
		// Runs in 50 ms steps; for example, idle(0.2) runs four steps and idle(0) none. The 2 ms
		// real sleep gives worker threads time, and the final idle() runs whatever is already due.
		for (long ms = 0; ms < seconds * 1000; ms += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Screen y is 480 - y, so engine y 437 becomes screen y 43.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, 480 - y, 0);
		main.getWindow().getDecorView().dispatchTouchEvent(e);
		// The event goes back to the pool once it has been dispatched.
		e.recycle();
		idle(0.05);
	}

	/** A tap at engine coordinates (800x480, y up). */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Five moves at fifths of the way; drag(0,0,100,0) moves through x 20, 40, 60, 80 and 100.
		for (int i = 1; i <= 5; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void key(int code) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle(0.1);
	}

	/** Presses the button of that text on the open dialog. */
	public void dialog(String text) {
		// Searches only the positive and negative buttons. The cast fails if the latest dialog
		// isn't an AlertDialog, and an AssertionError follows when no button text matches.
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			Button b = d.getButton(which);
			if (b != null && text.contentEquals(b.getText())) {
				b.performClick();
				idle(0.2);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	public void run(String script) {
		// Commands are split on ';' and their words on whitespace; for example, "tap 400 160; wait
		// 2; dialog Update".
		for (String cmd : script.split(";")) {
			String[] a = cmd.trim().split("\\s+", 2);
			String[] n = a.length > 1 ? a[1].split("\\s+") : new String[0];
			switch (a[0]) {
			case "tap": tap(f(n[0]), f(n[1])); break;
			case "drag": drag(f(n[0]), f(n[1]), f(n[2]), f(n[3])); break;
			case "wait": idle(f(n[0])); break;
			case "back": key(KeyEvent.KEYCODE_BACK); break;
			// Any key name other than volume_up presses volume down.
			case "key": key(n[0].equals("volume_up") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN); break;
			// Takes the whole rest of the command as the text, so button names may contain spaces.
			case "dialog": dialog(a[1]); break;
			case "pause": controller.pause(); idle(0.1); break;
			case "resume": controller.resume(); idle(0.1); break;
			case "destroy": controller.pause().stop().destroy(); break;
			// closed as a user closes it, then started again in this process: storage and options stay
			case "relaunch": controller.pause().stop().destroy(); start(); break;
			case "show": System.out.println(show()); break;
			// Covers empty segments such as ";;" or "; ;".
			case "": break;
			default: throw new IllegalArgumentException("unknown command " + a[0]);
			}
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/** What the screen holds now. */
	public String show() {
		Node scene = Director.getInstance().getRunningScene();
		StringBuilder sb = new StringBuilder(scene == null ? "scene: none\n" : "scene:\n");
		if (scene != null)
			node(sb, scene, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog instanceof AlertDialog) {
			AlertDialog ad = (AlertDialog) dialog;
			sb.append("dialog: ").append(shadowOf(ad).getMessage());
			for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
				Button b = ad.getButton(which);
				if (b != null && b.getText().length() > 0)
					sb.append(" [").append(b.getText()).append(']');
			}
			sb.append('\n');
		}
		// getNextStartedActivity consumes each intent, so a started activity is printed by one
		// call to show only.
		for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null;) {
			sb.append("started: ").append(i.getAction()).append(' ').append(i.getType()).append(' ').append(i.getData());
			// For a chooser intent, also prints its title and the wrapped intent's action, type,
			// text and stream.
			Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
			if (inner != null)
				sb.append(" chooser(").append(i.getStringExtra(Intent.EXTRA_TITLE)).append("): ").append(inner.getAction())
						.append(' ').append(inner.getType()).append(" text=").append(inner.getStringExtra(Intent.EXTRA_TEXT))
						.append(" stream=").append((Object) inner.getParcelableExtra(Intent.EXTRA_STREAM));
			sb.append('\n');
		}
		sb.append("music: ").append(AudioManager.isBackgroundPlaying() ? "playing" : "off").append('\n');
		sb.append("ad view: ").append(adView() != null ? "shown" : "none").append('\n');
		android.media.AudioManager am = main.getSystemService(android.media.AudioManager.class);
		sb.append("volume: ").append(am.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)).append(" of ")
				.append(am.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC)).append('\n');
		sb.append("wake lock: ").append(main.wakeLock.isHeld() ? "held" : "released").append('\n');
		if (main.isFinishing())
			sb.append("activity: finishing\n");
		if (ShadowToast.getLatestToast() != null)
			sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return sb.toString();
	}

	public View adView() {
		return find(main.getWindow().getDecorView());
	}

	/**
	 * Depth-first; returns the first AdViewLayout in child order, or null.
	 */
	private static View find(View v) {
		if (v instanceof AdViewLayout)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i));
				if (f != null)
					return f;
			}
		return null;
	}

	private static void node(StringBuilder sb, Node n, int depth) {
		// Two spaces of indent per depth level, then the node's simple class name.
		sb.append("  ".repeat(depth)).append(n.getClass().getSimpleName());
		// Texture path only for Sprite and the engine's Button; other nodes print none.
		Texture2D tex = n instanceof Sprite ? ((Sprite) n).getTexture()
				: n instanceof com.wiyun.engine.nodes.Button ? ((com.wiyun.engine.nodes.Button) n).getTexture() : null;
		if (tex != null)
			sb.append(' ').append(tex.getPath());
		WYRect r = n instanceof Sprite ? ((Sprite) n).getTextureRect() : null;
		if (r != null)
			sb.append(String.format(" frame(%.0f,%.0f %.0fx%.0f)", r.origin.x, r.origin.y, r.size.width, r.size.height));
		if (n instanceof Label)
			sb.append(" \"").append(((Label) n).getText()).append('"');
		// A root node prints its own position; others are converted to world space through their
		// parent. Hidden nodes end with " hidden".
		WYPoint p = n.getParent() == null ? WYPoint.make(n.getPositionX(), n.getPositionY())
				: n.getParent().convertToWorldSpace(n.getPositionX(), n.getPositionY());
		sb.append(String.format(" at %.0f,%.0f", p.x, p.y)).append(n.isVisible() ? "" : " hidden").append('\n');
		for (Node c : n.getChildren())
			node(sb, c, depth + 1);
	}
}
