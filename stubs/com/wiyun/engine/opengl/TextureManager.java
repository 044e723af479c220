// Stand-in for the engine's TextureManager: registry of loaded textures.
package com.wiyun.engine.opengl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureManager {
	private static final TextureManager instance = new TextureManager();
	final List<Texture2D> textures = new CopyOnWriteArrayList<Texture2D>();

	public static TextureManager getInstance() {
		return instance;
	}

	/** Textures already held keep working. */
	public void removeAllTextures() {
		textures.clear();
	}
}
