// Stand-in for the engine's TextureManager: textures hold no GPU memory here, so there is nothing to free.
package com.wiyun.engine.opengl;

public class TextureManager {
	private static final TextureManager instance = new TextureManager();

	public static TextureManager getInstance() {
		return instance;
	}

	/** Textures already held keep working. */
	public void removeAllTextures() {
	}
}
