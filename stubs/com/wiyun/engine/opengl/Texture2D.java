// Stand-in for the engine's Texture2D: a PNG known by its path and size (read from its header), never uploaded.
package com.wiyun.engine.opengl;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Director;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture2D extends BaseObject {
	private final String path;
	private final float width, height;

	private Texture2D(String path, InputStream in) throws IOException {
		this.path = path;
		// PNG: 8-byte signature, IHDR chunk length and type, then width and height
		DataInputStream d = new DataInputStream(in);
		d.skipBytes(16);
		width = d.readInt();
		height = d.readInt();
		in.close();
	}

	/** From the app's assets. */
	public static Texture2D make(String assetPath) {
		try {
			return new Texture2D(assetPath, Director.getInstance().getContext().getAssets().open(assetPath));
		} catch (IOException e) {
			throw new RuntimeException("cannot read texture " + assetPath, e);
		}
	}

	public static Texture2D makeFile(String path) {
		try {
			return new Texture2D(path, new FileInputStream(path));
		} catch (IOException e) {
			throw new RuntimeException("cannot read texture " + path, e);
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getPath() {
		return path;
	}
}
