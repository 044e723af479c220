/*
 * Shows the loading background, then after 0.5 s goes to the layer named by goLayerName, loading
 * its textures through the loader named by loadResMethod.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayer;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The loading screen: once shown, it goes on to goLayerName with loadResMethod's textures.
 */
public class LoadingLayer extends SYLayer {

	String goLayerName;
	String loadResMethod;

	public LoadingLayer(String goLayerName, String loadResMethod) {
		this.goLayerName = goLayerName;
		this.loadResMethod = loadResMethod;
		// box_loading must already be loaded by BoxTextures.loadLoading.
		new SYBo().addBackground(BoxTextures.box_loading, this);
		// go fires once, because the call is scheduleOnce.
		scheduleOnce(new TargetSelector(this, "go(float)", new Object[] { 0f }), 0.5f);
	}

	public void go(float t) {
		new SYBo().gotoLayer(this, goLayerName, loadResMethod, SYBo.RELEASE_ALL, SYBo.LOADING);
	}
}
