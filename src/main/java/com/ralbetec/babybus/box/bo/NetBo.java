/*
 * Passes the layer to a new Version2Bo and starts its checkVersion.
 */
package com.ralbetec.babybus.box.bo;

import com.wiyun.engine.nodes.Layer;

/**
 * The box's network checks.
 */
public class NetBo extends BoxBo {

	public void checkSingleAppUpdate(Layer layer) {
		new Version2Bo(layer).checkVersion();
	}
}
