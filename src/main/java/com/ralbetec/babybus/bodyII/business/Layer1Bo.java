/*
 * Builds a jointed figure from one texture atlas and plays an intro before showing it. addBody
 * creates a hidden body sprite at screen centre and attaches 13 part sprites to it, each cut from
 * the atlas. playAnimation runs a 10-frame intro sprite with this object as the callback; when the
 * action tagged 1 stops, onStop removes that sprite and shows the body. addBody must run before
 * that stop, or onStop fails on a null body. The music button flips the shared
 * CommonData.musicIsOpen flag.
 */
package com.ralbetec.babybus.bodyII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.CommonData;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.layer1.sprite.HeadSprite;
import com.ralbetec.babybus.bodyII.layer1.sprite.PuppetBaseSprite;
import com.ralbetec.babybus.bodyII.layer1.sprite.ThighSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class Layer1Bo extends SYBo implements Action.Callback{
	Layer layer;
	/**
	 * addBody fills all 13 slots: 0 is the head, 1–3 the left arm pieces, 4–6 the right arm, 7–9
	 * the left leg, 10–12 the right leg.
	 */
	PuppetBaseSprite[] puppets = new PuppetBaseSprite[13];
	public Sprite body;
	SYButton backBtn,musicBtn;
	/**
	 * Holds only the intro sprite, which onStop removes.
	 */
	Sprite anim;
	
	public Layer1Bo(Layer l){
		layer = l;
	}
	/**
	 * 根据数组进行截取 
	 * @param key
	 * @return
	 */
	private WYRect getBodyRect(String key){
		// Looks one frame name up in the puppet plist against the puppet texture and returns the
		// only rect in the one-element result.
		WYRect[] rect = getWYRects("img/scene1/puppet.plist", Textures.puppet, new String[]{key});
		return rect[0];
	}
	/**
	 * 函数说明:添加身体图片
	 */	
	public void addBody(){				
		//身体
		body = Sprite.make(Textures.puppet,getBodyRect("body.png"));
		body.setPosition(400, 240);
		// The body is added at z-order 10, and every part is its child, so parts move and hide
		// with it.
		layer.addChild(body,10);
		
		//头		
		HeadSprite head = new HeadSprite(this,getBodyRect("head.png"),33.5f,95,1,WYPoint.make(33,115),null,50f,R.raw.head);
		head.setAnchor(0.5f, 0f);
		puppets[0] = head;
		body.addChild(head);

		//左上臂		
		PuppetBaseSprite left_sb = new PuppetBaseSprite(this,getBodyRect("left_sb.png"),13,97,3,WYPoint.make(12,94),WYPoint.make(-8,47),50f,R.raw.arm);
		left_sb.setAnchor(1, 1);
		// Only some parts get a rope offsetY of 5: the upper arms, hands, lower legs and feet, but
		// not the head, lower arms or thighs.
		left_sb.rope.offsetY = 5;
		puppets[1] = left_sb;
		body.addChild(left_sb);		

		//左下臂		
		PuppetBaseSprite left_xb = new PuppetBaseSprite(this,getBodyRect("left_xb.png"),-12,45,2,WYPoint.make(-13,47),WYPoint.make(-20,5),50f,R.raw.arm);
		left_xb.setAnchor(0.5f, 0.9f);
		puppets[2] = left_xb;
		body.addChild(left_xb);
		
		//左手
		PuppetBaseSprite left_hand = new PuppetBaseSprite(this,getBodyRect("left_hand.png"),-19,7,1,WYPoint.make(-20,-1),null,50f,R.raw.hand);
		left_hand.setAnchor(0.5f, 1f);
		left_hand.rope.offsetY = 5;
		puppets[3] = left_hand;
		body.addChild(left_hand);
		
		//右上臂		
		PuppetBaseSprite right_sb = new PuppetBaseSprite(this,getBodyRect("right_sb.png"),55,97,3,WYPoint.make(58,94),WYPoint.make(79,47),50f,R.raw.arm);
		// Its anchor mirrors left_sb's (1, 1), so the two upper arms are anchored at the corners
		// nearest the body.
		right_sb.setAnchor(0, 1);
		right_sb.rope.offsetY = 5;
		puppets[4] = right_sb;
		body.addChild(right_sb);
		
		//右下臂		
		PuppetBaseSprite right_xb = new PuppetBaseSprite(this,getBodyRect("right_xb.png"),81,45,2,WYPoint.make(80,47),WYPoint.make(87,5),50f,R.raw.arm);
		right_xb.setAnchor(0.5f, 0.9f);
		puppets[5] = right_xb;
		body.addChild(right_xb);
		
		//右手
		PuppetBaseSprite right_hand = new PuppetBaseSprite(this,getBodyRect("right_hand.png"),88,7,1,WYPoint.make(87,1),null,50f,R.raw.hand);
		right_hand.setAnchor(0.5f, 1f);
		right_hand.rope.offsetY = 5;
		puppets[6] = right_hand;
		body.addChild(right_hand);
		
		//左大腿
		ThighSprite left_dt = new ThighSprite(this,getBodyRect("left_dt.png"),18,27,-1,WYPoint.make(18,10),WYPoint.make(18,-48),50f,R.raw.thigh);
		left_dt.setAnchor(0.5f, 1f);
		puppets[7] = left_dt;
		body.addChild(left_dt);
		
		//左小腿
		PuppetBaseSprite left_xt = new PuppetBaseSprite(this,getBodyRect("left_xt.png"),18,-37,-2,WYPoint.make(18,-50),WYPoint.make(18,-100),50f,R.raw.calf);
		left_xt.setAnchor(0.5f, 1f);
		left_xt.rope.offsetY = 5f;
		puppets[8] = left_xt;
		body.addChild(left_xt);
		
		//左脚
		PuppetBaseSprite left_jiao = new PuppetBaseSprite(this,getBodyRect("left_jiao.png"),23,-92,-3,WYPoint.make(20,-103),null,50f,R.raw.feet);
		left_jiao.setAnchor(0.9f, 1f);
		left_jiao.rope.offsetY = 5f;
		body.addChild(left_jiao);
		puppets[9] = left_jiao;
		
		//右大腿
		ThighSprite right_dt = new ThighSprite(this,getBodyRect("right_dt.png"),49,27,-1,WYPoint.make(48,10),WYPoint.make(48,-48),50f,R.raw.thigh);
		right_dt.setAnchor(0.5f, 1f);
		puppets[10] = right_dt;
		body.addChild(right_dt);
		
		//右小腿
		PuppetBaseSprite right_xt = new PuppetBaseSprite(this,getBodyRect("right_xt.png"),49,-37,-2,WYPoint.make(48,-50),WYPoint.make(48,-100),50f,R.raw.calf);
		right_xt.setAnchor(0.5f, 1f);
		right_xt.rope.offsetY = 5f;
		puppets[11] = right_xt;
		body.addChild(right_xt);
		
		//右脚
		PuppetBaseSprite right_jiao = new PuppetBaseSprite(this,getBodyRect("right_jiao.png"),44,-92,-3,WYPoint.make(45,-103),null,50f,R.raw.feet);
		right_jiao.setAnchor(0.1f, 1f);
		right_jiao.rope.offsetY = 5f;
		puppets[12] = right_jiao;
		body.addChild(right_jiao);

		// Stays hidden until onStop reveals it after the intro.
		body.setVisible(false);
		
	}
	public void addBackWelcomeBtn(){
		//添加返回
		backBtn = SYButton.make(Textures.back_01, new TargetSelector(this, "back(float)",new Object[]{0}));
		backBtn.setPosition(50, 430);
		backBtn.setScale(1.5f);
		layer.addChild(backBtn);
	}
	public void addMusicBtn(){
		//添加音乐
		TargetSelector select = new TargetSelector(this,"musicBtn",null);
		// The starting texture follows the shared flag, so the button matches the current music
		// state when the layer is built.
		if(CommonData.musicIsOpen){
			musicBtn = SYButton.make(Textures.btn_music_open_01, select);
		}
		else{
			musicBtn = SYButton.make(Textures.btn_music_close_01, select);
		}
		musicBtn.setPosition(740, 448);
		musicBtn.setScale(1.5f);
		layer.addChild(musicBtn);
	}
	
	
	/**
	 * Named "musicBtn", like the field, because the selector set in addMusicBtn calls it by that
	 * name; for example, when music is on, a press shows the closed texture, stops the music and
	 * sets the flag to false.
	 */
	public void musicBtn(){
		AudioManager.playEffect(R.raw.onclick);
		if(CommonData.musicIsOpen){
			musicBtn.setTexture(Textures.btn_music_close_01, null, null, null);
			AudioManager.stopBackgroundMusic();
			CommonData.musicIsOpen = false;
		}
		else{
			musicBtn.setTexture(Textures.btn_music_open_01, null, null, null);
			AudioManager.playBackgroundMusic(R.raw.background_01);
			CommonData.musicIsOpen = true;
		}
	}
	
	public void playAnimation(){
		// The ten frames are taken from the animLayer plist in order, 1.png to 10.png.
		WYRect[] rect = getWYRects("img/scene1/animLayer1.plist", Textures.animLayer, new String[]{"1.png","2.png","3.png","4.png","5.png","6.png","7.png","8.png","9.png","10.png"});
		Animation animation = new Animation(0, 0f);	
		animation.autoRelease();				
		// One call adds all ten rects with the 0.2f value.
		animation.addFrame(0.2f, rect);
				
		Animate animate = Animate.make(animation);
		animate.autoRelease();
		// onStop checks for tag 1 to know the intro has ended, so change both places together.
		animate.setTag(1);
		animate.setCallback(this);
		
		// The sprite starts on frame 1 so something is drawn before the first animation step.
		anim = Sprite.make(Textures.animLayer, rect[0]);
		anim.setPosition(400,220);
		anim.runAction(animate);
		layer.addChild(anim);
		
		// The sound and the particle effect start together with the intro animation.
		AudioManager.playEffect(R.raw.show_puppet);
		
		ParticleBo bo = new ParticleBo();
		bo.addPuppetParticle(layer);		
	}
	public void onStop(int actionId) {
		Action action = Action.from(actionId);
		// Only the intro action is handled; other actions that report here are ignored.
		if(action.getTag() == 1){
			layer.removeChild(anim, true);			
			// Needs addBody to have run first.
			body.setVisible(true);
		}
	}
	/**
	 * Left empty; Action.Callback needs it, as it does onUpdate below.
	 */
	public void onStart(int actionId){
	}
	public void onUpdate(int actionId, float t) {
		
	}
		
	

}
