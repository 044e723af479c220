/*
 * An eye part that shows one of eight frames. It can also play a short one-shot animation that
 * flips to a second frame of the same eye and back. The names in setTexture match the first eight
 * entries of the runFishAction list, so the same index refers to the same eye in both.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * 眼睛sprite
 */
public class EyeSprite extends PartSprite {

    public EyeSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
        super(body, x, y, group, index, bo);
        body.addChild(this);
    }

    @Override
    public void setTexture(int index){
        WYRect[] rect = getRect(new String[]{"yangjing1_11.png", "yangjing1_21.png",
                "yangjing1_31.png", "yangjing1_41.png",
                "yangjing2_11.png", "yangjing2_21.png", "yangjing2_31.png", "yangjing2_41.png"});
        setTextureRect(rect[index]);
    }
    /**
     * The second frame of each eye sits 8 entries later. For index 2, the frames are yangjing1_31,
     * then yangjing1_32, then yangjing1_31 again, each held 0.5 s. The index must be 0 to 7.
     */
    public void runFishAction(int index){
        WYRect[] rect = getRect(new String[]{"yangjing1_11.png", "yangjing1_21.png", "yangjing1_31.png", "yangjing1_41.png",
                "yangjing2_11.png", "yangjing2_21.png", "yangjing2_31.png", "yangjing2_41.png",
                "yangjing1_12.png", "yangjing1_22.png", "yangjing1_32.png", "yangjing1_42.png",
                "yangjing2_12.png", "yangjing2_22.png", "yangjing2_32.png", "yangjing2_42.png"});
        playAnimate(0.5f, new WYRect[] {rect[index + 0],rect[index + 8],rect[index + 0]});
    }
    @Override
    public  void playAnimate(float delay,WYRect[] rects) {
        Animation animation=(Animation) new Animation(0,0.0f).autoRelease();
        animation.addFrame(delay, rects);
        Animate animate=(Animate) Animate.make(animation, true).autoRelease();
        // The Animate is not wrapped in a repeat, so it plays once.
        runAction(animate);
    }
}
