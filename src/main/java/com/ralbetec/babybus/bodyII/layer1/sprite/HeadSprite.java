/*
 * A puppet head that swaps to a second frame and loops a two-frame animation while it is touched.
 * When the touch ends, it returns to its rest frame. Dragging, sounds and the rope all come from
 * PuppetBaseSprite; this class only adds the frame changes on top of the base touch handlers.
 */
package com.ralbetec.babybus.bodyII.layer1.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.business.Layer1Bo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 头sprite
 */
public class HeadSprite extends PuppetBaseSprite {
    /**
     * Holds the looping animation started by actionPlay so that the touch-ended handler and the
     * next actionPlay can stop it. It stays null until the first touch.
     */
    Action headAction;
    public HeadSprite(Layer1Bo bo, WYRect rect, float x, float y, int zOrder, WYPoint s_rope1, WYPoint s_rope2,float dis,int sound) {
        super(bo,rect, x, y, zOrder,s_rope1,s_rope2, dis, sound);
    }
    public boolean wyTouchesBegan(MotionEvent event) {
        // The base call plays the sounds, shows the rope, records the pointer and raises the head;
        // only after that does the head switch to frame 1 and start the loop.
        super.wyTouchesBegan(event);
        setTextureRect(getRect()[1]);
        actionPlay();
        return true;
    }
    public boolean wyTouchesEnded(MotionEvent event) {
        // The base call starts the bounce back to the home position, and the frame loop is stopped
        // before the rest frame is set. Without the stop, the RepeatForever would keep overwriting
        // frame 0.
        super.wyTouchesEnded(event);
        if(headAction != null && headAction.isRunning()){
            stopAction(headAction);
        }
        setTextureRect(getRect()[0]);
        return true;
    }
    public boolean wyTouchesMoved(MotionEvent event) {
        super.wyTouchesMoved(event);
        // The result is the base result, which is false.
        return super.wyTouchesMoved(event);
    }
    /**
     * Each call looks up the three named frames again. Index 0 is the rest frame, and indexes 1
     * and 2 are the frames the animation alternates.
     */
    private WYRect[] getRect(){
        return bo.getWYRects("img/scene1/puppet.plist",
                Textures.puppet, new String[]{"head.png", "head_01.png","head_02.png"});
    }

    public void actionPlay(){
        // Frames 1 and 2 alternate every 0.3 s. RepeatForever keeps them going until touch end
        // stops headAction. A second finger's touch begins again, so the running one stops first.
        if(headAction != null && headAction.isRunning()){
            stopAction(headAction);
        }
        WYRect[] rect={getRect()[1],getRect()[2]};
        Animation animation=(Animation) new Animation(0,0.0f).autoRelease();
        animation.addFrame(0.3f, rect);
        Animate animate=(Animate) Animate.make(animation).autoRelease();
        headAction = (Action) RepeatForever.make(animate).autoRelease();
        runAction(headAction);
    }
}
