// Stand-in for the engine's AudioManager: keeps the playing state; no sound is played.
package com.wiyun.engine.sound;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;

public class AudioManager {
	private static int music;
	private static boolean playing;
	private static Object lastEffect;

	/** Opens the raw resource, so a missing one fails here. */
	public static void preloadEffect(int resId) {
		try {
			Director.getInstance().getContext().getResources().openRawResource(resId).close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void playEffect(int resId) {
		lastEffect = resId;
	}

	public static void playEffect(String path) {
		lastEffect = path;
	}

	/** The last effect played: a raw resource id or a path. */
	public static Object getLastEffect() {
		return lastEffect;
	}

	public static void playBackgroundMusic(int resId) {
		music = resId;
		playing = true;
	}

	public static void stopBackgroundMusic() {
		music = 0;
		playing = false;
	}

	public static void pauseBackgroundMusic() {
		playing = false;
	}

	public static void resumeBackgroundMusic() {
		playing = music != 0;
	}

	public static boolean isBackgroundPlaying() {
		return playing;
	}

	public static void setBackgroundVolume(float v) {
	}

	public static void setEffectVolume(float v) {
	}
}
