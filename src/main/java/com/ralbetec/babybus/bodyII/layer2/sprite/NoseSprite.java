/*
 * Nose part that attaches itself to the body and picks one of four nose frames, so the index must
 * be 0..3.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

public class NoseSprite extends PartSprite {
    public NoseSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        body.addChild(this);
    }

    public void setTexture(int index) {
        WYRect rect[] = getRect(new String[] { "bizi1.png", "bizi2.png", "bizi3.png", "bizi4.png" });
        setTextureRect(rect[index]);
    }
}
