/*
 * Mouth part shown on the body sprite. setTexture picks one of six mouth frames, so the index must
 * be 0..5.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

public class MouthSprite extends PartSprite {

    public MouthSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        // The super constructor has already set the frame and position, so only attaching to the
        // body is left.
        body.addChild(this);
    }

    public void setTexture(int index) {
        WYRect rect[] = getRect(new String[] { "zuiba1.png", "zuiba2.png", "zuiba3.png",
                "zuiba4.png", "zuiba5.png", "zuiba6.png" });
        setTextureRect(rect[index]);
    }

}
