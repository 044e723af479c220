/*
 * A node that holds the rest screen's Back button. A tap switches the stored layer to BoxLayer1
 * and loads its textures by loader name.
 */
package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.box.BoxTextures;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The rest screen's Back button: returns to the box main screen.
 */
public class BoxRestLayer_Back extends Node {

	Layer layer;

	public BoxRestLayer_Back(Layer layer) {
		this.layer = layer;
		// box_rest_back is set by BoxTextures.loadRest, which must run before construction.
		addChild(SYButton.make(BoxTextures.box_rest_back,
				new TargetSelector(this, "back(float)", new Object[] { 0f }), 720f, 60f));
	}

	public void back(float t) {
		new SYBo().gotoLayer(layer, "BoxLayer1", "loadBoxLayer1", SYBo.RELEASE_ALL, SYBo.LOADING);
	}
}
