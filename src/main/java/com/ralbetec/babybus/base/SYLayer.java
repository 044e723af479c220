package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Layer;

/** Base of every game layer. */
public class SYLayer extends Layer {

	public SYLayer() {
		// The back key reaches onBackButton.
		setKeyEnabled(true);
	}
}
