/*
 * A dress part that sits in body at z 12 and shows one of eight dress frames chosen by index.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * 衣服sprite
 */
public class DressSprite extends PartSprite {

    public DressSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        // This sets the parts texture before any frame rectangle is applied.
        setTexture(Textures.parts);
        // With z 12 it draws above children added at lower z, such as hair at 10.
        body.addChild(this,12);
    }

    @Override
    public void setTexture(int index){
        WYRect[] rect = getRect(new String[]{"dress1.png", "dress2.png","dress3.png", "dress4.png",
                "dress5.png", "dress6.png", "dress7.png", "dress8.png"});
        // The index must be 0 to 7.
        setTextureRect(rect[index]);
    }
}
