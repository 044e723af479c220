/*
 * A sprite that toggles background music on each touch. It plays a click, swaps between its open
 * and closed textures, pauses or resumes the background track, and records the choice in
 * CommonData.musicIsOpen for other screens to read.
 */
package com.ralbetec.babybus.base;

import android.view.MotionEvent;

import com.ralbetec.babybus.bodyII.CommonData;
import com.ralbetec.babybus.bodyII.R;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class SYBgMusicButton extends Sprite{
	Texture2D openTex;
	Texture2D closeTex;
	public SYBgMusicButton(float x, float y,Texture2D openTex,Texture2D closeTex) {
		super(openTex);
		this.openTex=openTex;
		this.closeTex=closeTex;
		// The starting texture follows whether music is actually playing, not the
		// CommonData.musicIsOpen flag.
		if(AudioManager.isBackgroundPlaying()){
			this.setTexture(openTex);
		}else{
			this.setTexture(closeTex);
		}
		this.setPosition(x, y);
		this.setTouchEnabled(true);
		// Const.LAYER is 20, so this button's touch priority matches the layers that use the same
		// constant.
		setTouchPriority(Const.LAYER);
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent ev) {
		AudioManager.playEffect(R.raw.onclick);
		// Music pauses only when the flag and actual playback both say it is on. Any other mix
		// resumes it and sets the flag true, so a stale flag is corrected by the next tap.
		if(CommonData.musicIsOpen && AudioManager.isBackgroundPlaying()){
			this.setTexture(closeTex);
			AudioManager.pauseBackgroundMusic();
			CommonData.musicIsOpen=false;
		}else{
			this.setTexture(openTex);
			AudioManager.resumeBackgroundMusic();
			CommonData.musicIsOpen=true;
		}
		// Returning true reports the touch as handled by this sprite.
		return true;
	}

}
