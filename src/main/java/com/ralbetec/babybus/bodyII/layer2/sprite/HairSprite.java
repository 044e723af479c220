/*
 * A hair part that is added to body at z 10. It reads its eight frames from the hair sheet instead
 * of the default part lookup.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * 发型sprite
 */
public class HairSprite extends PartSprite {


    public HairSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        // The hair texture is set first, and then the frame for index is cut from it.
        setTexture(Textures.hair);
        setTexture(index);
        body.addChild(this,10);
    }

    @Override
    public void setTexture(int index){
        WYRect[] rect = getRect(new String[]{"hair1_1.png", "hair1_2.png",
                "hair1_3.png", "hair1_4.png", "hair2_1.png", "hair2_2.png", "hair2_3.png", "hair2_4.png"});
        setTextureRect(rect[index]);
    }

    /**
     * Because of this override, setTexture(int) resolves its names in hair.plist against the hair
     * texture.
     */
    @Override
    public  WYRect[] getRect(String[] name){
        return getWYRects("img/scene2/hair.plist", Textures.hair, name);
    }
}
