/*
 * An ear part that shows one of four frames and is added to body at z -1.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * 耳朵sprite
 */
public class EarSprite extends PartSprite {

    public EarSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        // The negative z places the ears behind the body sprite's own image.
        body.addChild(this,-1);
    }

    @Override
    public void setTexture(int index) {
        WYRect[] rect = getRect(new String[]{"erduo1.png", "erduo2.png",
                "erduo3.png", "erduo4.png"});
        // The index must be 0 to 3; the other values fall outside the list.
        setTextureRect(rect[index]);
    }
}
