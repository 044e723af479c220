/*
 * Runs the welcome screen. It checks for app updates, loads the welcome sounds, plays music, shows
 * a background with title text and a panda, and adds return and share views. A touch inside a
 * fixed rectangle stops the music and pushes in the card-selection scene.
 */
package com.ralbetec.babybus.bodyII.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.Sounds;
import com.ralbetec.babybus.bodyII.business.WelcomeLayerBo;
import com.ralbetec.babybus.box.bo.NetBo;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.TopPushInTransition;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class WelcomeLayer extends SYLayerAd {
	WelcomeLayerBo bo;

	public WelcomeLayer() {
		NetBo netBo = new NetBo();
		netBo.checkSingleAppUpdate(this);
		
		// The welcome sounds are loaded before any playback starts.
		Sounds.loadWelcomeSounds();
		AudioManager.playBackgroundMusic(R.raw.background_00);
		bo = new WelcomeLayerBo(this);
		Sprite bg = Sprite.make(Textures.welcome_bg);
		bg.setScale(0.9f);
		bg.setPosition(400, 240);
		// A z-order of -1 keeps the background behind everything the business object adds.
		this.addChild(bg, -1);

		bo.addFont();
		bo.addPlayFont();
		bo.addPanda();
		
		bo.addReturnButton(this);
		this.setTouchEnabled(true);
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
		
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Touch coordinates are converted from screen space into the GL space that the rectangle
		// uses.
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// The hit area covers x from 468 to 768 and y from 50 to 250, so a touch at (500, 100)
		// opens the index screen.
		WYRect rect = WYRect.make(468, 50, 300, 200);
		if (rect.containsPoint(point)) {
			AudioManager.playEffect(R.raw.onclick);
			// Music is stopped here; IndexLayer restarts its own track if music is switched on.
			AudioManager.stopBackgroundMusic();
			Scene scene = Scene.make();
			scene.addChild(new IndexLayer());
			Director.getInstance().replaceScene(
					(TransitionScene) TopPushInTransition.make_2(1.0f, scene)
							.autoRelease());
		}
		// The event is always passed on to the superclass, whether or not the rectangle was hit.
		return super.wyTouchesBegan(event);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams((int)Const.WIDTH*52/100,(int)Const.HEIGHT/8);
		// The ad banner sits at the bottom left, at 52% of the screen width and an eighth of its
		// height.
		lp.gravity=Gravity.LEFT|Gravity.BOTTOM; 
		return lp;
	}
}
