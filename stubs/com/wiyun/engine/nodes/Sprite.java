// Stand-in for the engine's Sprite: shows a texture, or a rect of it; its content size follows.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	Texture2D texture;
	WYRect rect;

	public Sprite(Texture2D texture) {
		this(texture, null);
	}

	public Sprite(Texture2D texture, WYRect rect) {
		setAnchor(0.5f, 0.5f);
		this.texture = texture;
		setTextureRect(rect);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
		setTextureRect(rect);
	}

	public Texture2D getTexture() {
		return texture;
	}

	/** null shows the whole texture. */
	public void setTextureRect(WYRect rect) {
		this.rect = rect;
		if (rect != null)
			setContentSize(rect.size.width, rect.size.height);
		else if (texture != null)
			setContentSize(texture.getWidth(), texture.getHeight());
	}

	public WYRect getTextureRect() {
		return rect;
	}
}
