/*
 * A thigh puppet part that behaves like the base puppet, except that its rope is offset 10 units
 * vertically.
 */
package com.ralbetec.babybus.bodyII.layer1.sprite;

import com.ralbetec.babybus.bodyII.business.Layer1Bo;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 大腿Sprite
 */
public class ThighSprite extends PuppetBaseSprite {

	public ThighSprite(Layer1Bo bo,WYRect rect, float x, float y, int zOrder, WYPoint s_rope1, WYPoint s_rope2, float dis, int sound) {
		super(bo,rect, x, y, zOrder,s_rope1,s_rope2,dis,sound);
		rope.offsetX = 0;
		rope.offsetY = 10;
	}

}
