package com.ralbetec.babybus.bodyII.callback;

import com.ralbetec.babybus.bodyII.business.WelcomeLayerBo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

/**
 * Callback that replaces the panda each time its action ends.
 */
public class PandaCallBack implements Action.Callback{
	Sprite sprite;
	int index;
	WelcomeLayerBo bo;
	public PandaCallBack(Sprite sprite,WelcomeLayerBo bo) {
		super();
		this.sprite = sprite;
		this.bo=bo;
	}

	public void onStart(int actionId) {
	}

	/**
	 * Removes the finished panda with cleanup, then addPanda() puts a fresh one on the layer.
	 */
	public void onStop(int actionId) {
		bo.layer.removeChild(bo.panda, true);
		bo.addPanda();
	}

	public void onUpdate(int actionId, float t) {

	}

}
