/*
 * A sprite at (400,190) that moves up 10 units over 1 s and back down, forever. The protected
 * constructor lets a subclass swap the texture.
 */
package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.box.BoxTextures;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;

/**
 * The rest screen's panda by day, bobbing gently.
 */
public class BoxRestLayer_Day_Panda extends SYSprite {

	public BoxRestLayer_Day_Panda() {
		this(BoxTextures.box_rest_panda_day);
	}

	protected BoxRestLayer_Day_Panda(Texture2D tex) {
		super(tex, 400f, 190f);
		MoveBy move = (MoveBy) MoveBy.make(1f, 0, 10f).autoRelease();
		// The reversed move returns the sprite to its start on each cycle, so it never drifts.
		runAction((RepeatForever) RepeatForever.make(
				Sequence.make(move, (MoveBy) move.reverse().autoRelease())).autoRelease());
	}
}
