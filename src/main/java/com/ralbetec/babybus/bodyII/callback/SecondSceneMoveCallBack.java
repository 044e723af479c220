/*
 * Removes a given sprite from a given layer, with cleanup, once the action it is attached to
 * stops; the start and update callbacks do nothing.
 */
package com.ralbetec.babybus.bodyII.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;

public class SecondSceneMoveCallBack implements Action.Callback{
	Layer layer;
	Sprite sprite;
	
	public SecondSceneMoveCallBack(Layer layer, Sprite sprite) {
		super();
		this.layer = layer;
		this.sprite = sprite;
	}


	public void onStart(int actionId) {
		
	}

	public void onStop(int actionId) {
		layer.removeChild(sprite, true);
		
	}

	public void onUpdate(int actionId, float t) {
		
	}

}
