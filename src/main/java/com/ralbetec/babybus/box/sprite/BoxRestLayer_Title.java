package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.box.BoxTextures;

/**
 * The rest screen's title, near the top.
 */
public class BoxRestLayer_Title extends SYSprite {

	public BoxRestLayer_Title() {
		super(BoxTextures.box_rest_title, 400f, 410f);
	}
}
