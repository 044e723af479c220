/*
 * A draggable puppet part that is held by a rope and springs back to where it was made. On touch
 * begin it plays sounds, turns on rope drawing, records which pointer grabbed it and lifts itself
 * above its siblings in body. Moves of that pointer only are converted into body space and set as
 * the position and endPoint. On touch end it disables touch and runs a 0.2 s bounce from endPoint
 * to (x, y). When that MOVE-tagged action stops, onStop restores the z-order, hides the rope and
 * re-enables touch.
 */
package com.ralbetec.babybus.bodyII.layer1.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.business.Layer1Bo;
import com.ralbetec.babybus.bodyII.layer.Rope;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseBounceIn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 布娃娃基类
 */
public class PuppetBaseSprite extends SYSprite implements Action.Callback {
	Layer1Bo bo;
	/**
	 * x and y are the home position that moveEndAction always returns to.
	 */
	float x;
	float y;
	Sprite body;
	float dis;
	int sound;
	WYPoint s_rope1;
	WYPoint s_rope2;
	/**
	 * Id of the finger whose moves drag this part; touches from other fingers are ignored in
	 * wyTouchesMoved.
	 */
	int pointerId;
	/**
	 * Tag that lets onStop recognise the return move among other actions run on this sprite.
	 */
	final int MOVE=1;
	/**
	 * Last dragged position in body space; the return move starts from here.
	 */
	WYPoint endPoint=WYPoint.makeZero();
	int zOrder;
	/**
	 * Lets the pull sound play once per drag; it is cleared on the first move and set again on
	 * release.
	 */
	boolean isMoveSound=true;
	public Rope rope=new Rope(this);
	public PuppetBaseSprite(Layer1Bo bo,WYRect rect, float x, float y, int zOrder,WYPoint s_rope1,WYPoint s_rope2,float dis,int sound) {
		super(Textures.puppet,rect, x, y);
		this.s_rope1 = s_rope1;
		this.s_rope2 = s_rope2;
		this.zOrder = zOrder;
		this.body=bo.body;
		this.x=x;
		this.y=y;
		this.dis=dis;
		this.sound=sound;
		this.bo=bo;
		body.addChild(rope, 9);	
		body.reorderChild(rope,10);
		setZOrder(zOrder);
		setTouchEnabled(true);
	}
	public void initRope(){
		rope.isDraw = true;
		rope.s_rope1 = s_rope1;
		rope.s_rope2 = s_rope2;
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {		
	    	AudioManager.playEffect(sound);
	    	AudioManager.playEffect(R.raw.onclick);
	    	initRope();
	    	// The pointer id comes from the action index, so in a multi-touch event it is the
	    	// finger that just went down.
	    	pointerId=event.getPointerId(event.getActionIndex());
	    	// The part is raised to z 10 while held so it draws over the other parts; onStop puts
	    	// back the original zOrder.
	    	body.reorderChild(this, 10);
		return true;
	}
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		// A second finger coming down counts as a new grab and takes over pointerId.
		wyTouchesBegan(event);
		System.out.println("pointer began");
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		AudioManager.playEffect(R.raw.rope_release);
		AudioManager.playEffect(R.raw.rebound_sound);
		moveEndAction();
		isMoveSound=true;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		for (int i=0;i<event.getPointerCount();i++) {
			if(event.getPointerId(i)==pointerId){
				// Screen coordinates go first to GL space and then into body's node space, because
				// the sprite's position is relative to body.
				WYPoint touchLocation = Director.getInstance().convertToGL(event.getX(i), event.getY(i));
				WYPoint point=body.convertToNodeSpace(touchLocation.x, touchLocation.y);
				if(isMoveSound){
					AudioManager.playEffect(R.raw.rope_pull);
					isMoveSound=false;
				}
				endPoint=point;
				setPosition(point);
			}
		}				
		return false;
	}
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		wyTouchesEnded(event);
		return true;
	}
	public void moveEndAction(){
		// Touch stays off until onStop, so a new grab cannot interrupt the bounce back.
		setTouchEnabled(false);
		Action moveTo=(Action) MoveTo.make(0.2f,endPoint.x,endPoint.y,x,y).autoRelease();
		Action action=(Action) EaseBounceIn.make((IntervalAction) moveTo).autoRelease();
		action.setCallback(this);	
		action.setTag(MOVE);		
		runAction(action);
	}
	@Override
	public void onStart(int actionId) {
	}
	@Override
	public void onStop(int actionId) {
	    // Only the return move is handled here; other actions that stop do nothing.
	    if(Action.from(actionId).getTag()==MOVE){
	    	body.reorderChild(this, zOrder);
			rope.isDraw = false;
	    	setTouchEnabled(true);
		}		
	}

	@Override
	public void onUpdate(int actionId, float t) {
	}
	/**
	 * Returns the current position shifted by the offset from s_rope2 to s_rope1, or null if
	 * s_rope2 is null. For example, with s_rope1 (10,50), s_rope2 (10,20) and position (100,200),
	 * the offset is (0,30) and the result is (100,170).
	 */
	public WYPoint getEndRopePoint() {
		WYPoint point = null;
		if (s_rope2 !=null){
			WYPoint subPoint = WYPoint.sub(s_rope1,s_rope2);
			point = WYPoint.sub(WYPoint.make(getPositionX(),getPositionY()),subPoint);
		}
		return point;
	}
}
