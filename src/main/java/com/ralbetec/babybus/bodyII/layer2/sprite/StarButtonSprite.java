/*
 * Category button for one of seven part groups. On touch it plays a click and the group's sound,
 * switches to its highlighted frame with a blinking action, and schedules a single call to
 * selectType on bo with (0, index). setState(false) restores the original frame, stops the actions
 * and resets the scale.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class StarButtonSprite extends SYSprite {
    Layer2Bo bo;
    int index = 0;
    WYRect rect;
    float x, y;
    public static int lastIndex = -1;

    public StarButtonSprite(Texture2D tex, WYRect rect, float x, float y, int index, Layer2Bo bo) {
        super(tex, rect, x, y);
        this.index = index;
        this.bo = bo;
        this.x = x;
        this.y = y;
        // The original frame is kept so that setState(false) can restore it.
        this.rect = rect;
        setTouchEnabled(true);
    }

    public void sound(int index) {
        // Ordered by group index 0..6, the same order as the menu groups.
        int sounds[] = new int[] { R.raw.hair, R.raw.brow, R.raw.eye, R.raw.nose, R.raw.ear,
                R.raw.mouth, R.raw.dress };
        AudioManager.playEffect(sounds[index]);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        AudioManager.playEffect(R.raw.onclick);
        setState(true);
        // The method is named by its signature string and receives 0 and index. It runs once
        // through the scheduler instead of being called directly inside the touch handler.
        scheduleOnce(new TargetSelector(bo, "selectType(float,int)",
                new Object[] { 0, index }));
        return super.wyTouchesBegan(event);
    }

    public void setState(boolean isClick) {
        if (isClick) {
            // The check keeps the index inside the seven-entry sound array.
            if (index < 7)
                sound(index);
            setTextureRect(getRect(index));
            runAction(bo.actionBlink());
        } else {
            setTextureRect(rect);
            stopAllActions();
            // Resets any scale left behind when the blink action is stopped partway.
            setScale(1);
        }
    }

    private WYRect getRect(int index) {
        // The highlighted frames are 1.png to 7.png, indexed like the groups, and they are looked
        // up again on every call.
        WYRect rect[] = bo.getWYRects("img/scene2/menus.plist", Textures.menus, new String[] {
                "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png" });
        return rect[index];
    }
}
