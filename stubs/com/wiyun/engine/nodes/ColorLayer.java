// Stand-in for the engine's ColorLayer: a layer filled with one colour.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {

	public static ColorLayer make(WYColor4B color) {
		return new ColorLayer();
	}
}
