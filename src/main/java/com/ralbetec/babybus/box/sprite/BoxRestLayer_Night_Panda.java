package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.box.BoxTextures;

/**
 * The rest screen's panda by night, asleep, bobbing gently.
 */
public class BoxRestLayer_Night_Panda extends BoxRestLayer_Day_Panda {

	public BoxRestLayer_Night_Panda() {
		super(BoxTextures.box_rest_panda_night);
	}
}
