/*
 * Base class for face parts that can be dragged over a body sprite. The constructor stores the
 * home position, lets the subclass pick its frame, and starts the part hidden but touchable.
 * Dragging moves the part in the body's coordinates. On release, a drop more than 50 units from
 * home hides it and clears its group's menu selection. A nearer drop shows it with a flower
 * particle effect and a fade-in. Either way the part snaps back to its home position.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.ralbetec.babybus.bodyII.particle.ParticleFlower;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ZwoptexManager;

public abstract class PartSprite extends SYSprite {
	Layer2Bo bo;
	Sprite body;
	float x, y;
	int index, group;

	private ParticleSystem emitter;

	public PartSprite(Sprite body, float x, float y, int group, int index, Layer2Bo bo) {
		super(Textures.parts);
		this.x = x;
		this.y = y;
		this.body = body;
		this.bo = bo;
		this.index = index;
		this.group = group;
		// This abstract call runs before any subclass constructor body, so implementations must
		// not rely on subclass fields.
		setTexture(index);
		setPosition(x, y);
		setVisible(false);
		setTouchEnabled(true);
	}

	public WYRect[] getRect(String name[]) {
		return getWYRects("img/scene2/parts.plist", Textures.parts, name);
	}

	/**
	 * 加载wyZwoptex,得到指定的矩形集，finally释放图片
	 * */
	public WYRect[] getWYRects(String plistPath, Texture2D bigImage, String[] frameName) {
		// The returned array follows frameName order. Null or empty input returns null without
		// touching the sheet.
		if (frameName != null && frameName.length > 0) {
			ZwoptexManager.addZwoptex("temp", plistPath, false, bigImage);
			WYRect rect[] = new WYRect[frameName.length];
			for (int i = 0; i < frameName.length; i++)
				rect[i] = ZwoptexManager.getFrameRect(frameName[i]);
			ZwoptexManager.removeZwoptex("temp");
			return rect;
		} else {
			return null;
		}
	}

	public abstract void setTexture(int index);

	public void setSelect(boolean isVisible) {
		setVisible(isVisible);
		// Removes the previous emitter first, so each part keeps at most one flower effect on the
		// body.
		if (emitter != null) {
			body.removeChild(emitter, true);
		}
		emitter = ParticleFlower.make();
		emitter.setPosition(x, y);
		body.addChild(emitter, 200);
		runAction(actionFade());
	}

	private Action actionFade() {
		// Fades opacity from 0 to 255 over half a second, so the part appears gradually.
		return (Action) FadeTo.make(0.5f, 0, 255).autoRelease();

	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		AudioManager.playEffect(R.raw.long_click);
		WYPoint point = body.convertTouchToNodeSpace(event);
		// x and y are swapped to the touch point for now, so setSelect places the flower emitter
		// where the finger lifted. They are restored to home at the end.
		float pointX = x, pointY = y;
		x = point.x;
		y = point.y;
		float distance = WYPoint.distance(point, WYPoint.make(pointX, pointY));
		// Home (100, 100) with a release at (130, 100) gives a distance of 30, which shows the
		// part. A release at (160, 100) gives 60, which hides it.
		if (Math.abs(distance) > 50) {
			setSelect(false);
			// -1 matches no index, so every selected item in this group is unselected.
			bo.menu.refreshSelect(group, -1);
			bo.stopTip();
		} else {
			setSelect(true);
		}
		// Snaps back to home whatever the outcome, so the drag position is never kept.
		setPosition(pointX, pointY);
		x = pointX;
		y = pointY;
		return true;
	}

	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		// A secondary finger lifting is handled like a normal release.
		wyTouchesEnded(event);
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint point = body.convertTouchToNodeSpace(event);
		// Uses the body's coordinate space, the same space that x and y are stored in.
		setPosition(point.x, point.y);
		return true;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.onclick);
		return super.wyTouchesBegan(event);
	}
}
