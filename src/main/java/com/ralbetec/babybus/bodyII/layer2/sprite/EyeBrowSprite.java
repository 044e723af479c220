/*
 * An eyebrow part that is added to body at the default z and shows one of eight frames picked by
 * index.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * 眉毛Sprite
 */
public class EyeBrowSprite extends PartSprite {

    public EyeBrowSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        body.addChild(this);
    }

    @Override
    public void setTexture(int index){
        WYRect[] rect = getRect(new String[]{"meimao1_1.png", "meimao1_2.png",
                "meimao1_3.png", "meimao1_4.png", "meimao2_1.png", "meimao2_2.png", "meimao2_3.png", "meimao2_4.png"});
        // The index runs 0 to 7; values 0 to 3 are the meimao1 frames and 4 to 7 are the meimao2
        // frames.
        setTextureRect(rect[index]);
    }
}
