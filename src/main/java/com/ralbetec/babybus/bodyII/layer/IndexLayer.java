/*
 * Shows the card-selection screen and, after a card is chosen, loads that card's resources before
 * opening its scene. The constructor builds the screen through IndexLayerBo. showloading locks out
 * input and shows a progress label. It then loads on a worker thread and hands the scene switch
 * back to the GL thread, where goNextScene maps the card index to a layer.
 */
package com.ralbetec.babybus.bodyII.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.CommonData;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.Sounds;
import com.ralbetec.babybus.bodyII.business.IndexLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;

public class IndexLayer extends SYLayerAd {
	IndexLayerBo bo;

	public IndexLayer() {

		
		// The business object is created first because every add call below goes through it.
		bo = new IndexLayerBo(this);
		if (CommonData.musicIsOpen) {
			AudioManager.playBackgroundMusic(R.raw.background_00);
		}
		bo.addBackground(Textures.bg_0, this);
		bo.addBackBtn();
		bo.addMusicBtn();
		bo.addCard();
		
		this.setTouchEnabled(true);
		this.setTouchPriority(10);
	}

	/**
	 * Plays the click sound, disables touch and both cards and adds the progress label on the GL
	 * thread, then loads the chosen card's sounds and textures on a worker thread.
	 */
	public void showloading(final float delay, final int index) {
		AudioManager.playEffect(R.raw.onclick);
		this.setTouchEnabled(false);
		// Disabling the layer and both cards stops a second tap from starting another load while
		// this one runs.
		this.setEnabled(false);
		bo.card1.setEnabled(false);
		bo.card2.setEnabled(false);
		// The progress label is passed to the loaders below so they can update it while they run.
		final Label label = (Label) Label.make("loading ... ",25).autoRelease(true);
		label.setColor(WYColor3B.make(255, 0, 255));
		label.setPosition(400, 40);
		this.addChild(label);
		// load resources off the GL thread, then switch scenes on it
		new Thread() {
			@Override
			public void run() {
				AudioManager.stopBackgroundMusic();
				Sounds.loadLayerSound(label);
				Textures.loadCard(index,label);
				
				// Scene replacement must happen on the GL thread, so it is posted back there after
				// loading finishes.
				Director.getInstance().runOnGLThread(new Runnable() {
					public void run() {
						goNextScene(delay, index);
					}
				});

			}

		}.start();
	}

	public void goNextScene(float delay, int index) {
		Scene scene = Scene.make();
		Layer layer = null;
		// Only index 0 (Layer1) and index 1 (Layer2) are mapped; any other index leaves layer
		// null.
		switch (index) {
		case 0:
			layer = new Layer1();
			break;
		case 1:
			layer = new Layer2();
			break;
		}
		scene.addChild(layer);
		Director.getInstance().replaceScene(scene);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The ad view is placed at the top centre and sized to its own content.
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity=Gravity.CENTER_HORIZONTAL|Gravity.TOP; 
		return lp;
	}
}
