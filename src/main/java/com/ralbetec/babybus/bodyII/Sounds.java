/*
 * Preloads sound effects by raw resource id through the engine's AudioManager so later playEffect
 * calls can use them. loadWelcomeSounds preloads the full set. The Label overload preloads a
 * subset in batches and updates a progress label between them. loadIndexSounds and the no-argument
 * loadLayerSound do nothing.
 */
package com.ralbetec.babybus.bodyII;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.sound.AudioManager;

public class Sounds {
	//加载welcomelayer需要的音效
	public static void loadWelcomeSounds(){
		// Each effect in this list is preloaded once, in the order written.
		AudioManager.preloadEffect(R.raw.miaomiao);
		AudioManager.preloadEffect(R.raw.onclick);
		AudioManager.preloadEffect(R.raw.rope_release);
		AudioManager.preloadEffect(R.raw.rebound_sound);
		AudioManager.preloadEffect(R.raw.show_puppet);
		AudioManager.preloadEffect(R.raw.sound_curve);
		AudioManager.preloadEffect(R.raw.brow);
		AudioManager.preloadEffect(R.raw.btn_delete);
		AudioManager.preloadEffect(R.raw.ear);
		AudioManager.preloadEffect(R.raw.eye);
		AudioManager.preloadEffect(R.raw.feet);
		AudioManager.preloadEffect(R.raw.hair);
		AudioManager.preloadEffect(R.raw.hand);
		AudioManager.preloadEffect(R.raw.head);
		AudioManager.preloadEffect(R.raw.leg);
		AudioManager.preloadEffect(R.raw.arm);
		AudioManager.preloadEffect(R.raw.mouth);
		AudioManager.preloadEffect(R.raw.nose);
		AudioManager.preloadEffect(R.raw.shot);
		AudioManager.preloadEffect(R.raw.show_panda);
		AudioManager.preloadEffect(R.raw.show_photo);
		AudioManager.preloadEffect(R.raw.short_click);
		AudioManager.preloadEffect(R.raw.long_click);
		AudioManager.preloadEffect(R.raw.rope_pull);
		AudioManager.preloadEffect(R.raw.head_sound);
		AudioManager.preloadEffect(R.raw.smile);
		AudioManager.preloadEffect(R.raw.font_sound);
		AudioManager.preloadEffect(R.raw.puppet_down);
		AudioManager.preloadEffect(R.raw.calf);
		AudioManager.preloadEffect(R.raw.thigh);
		AudioManager.preloadEffect(R.raw.dress);
	}
	
	
	//加载首页indexlayer需要的音效
	public static void loadIndexSounds(){
		
	}
	
	//将要跳转的layerlayer层的音频加载
	public static void loadLayerSound(){
	}
	
	//将要跳转的layer 的某个特定的场景音频加载
	public static void loadLayerSound(Label label){
		//加载loadlayer需要的音效
		AudioManager.preloadEffect(R.raw.ear);
		AudioManager.preloadEffect(R.raw.eye);
		AudioManager.preloadEffect(R.raw.feet);
		AudioManager.preloadEffect(R.raw.hair);
		// label must not be null; a null label fails here, after four effects are already
		// preloaded.
		label.setText("loading ... 10%");
		AudioManager.preloadEffect(R.raw.hand);
		AudioManager.preloadEffect(R.raw.head);
		AudioManager.preloadEffect(R.raw.leg);
		AudioManager.preloadEffect(R.raw.arm);
		// The percentages are fixed text, not computed: the label reads 10%, 30%, 50% and 70%
		// after 4, 8, 13 and 17 of the 21 effects.
		label.setText("loading ... 30%");
		AudioManager.preloadEffect(R.raw.mouth);
		AudioManager.preloadEffect(R.raw.nose);
		AudioManager.preloadEffect(R.raw.shot);
		AudioManager.preloadEffect(R.raw.show_panda);
		AudioManager.preloadEffect(R.raw.show_photo);
		label.setText("loading ... 50%");
		AudioManager.preloadEffect(R.raw.short_click);
		AudioManager.preloadEffect(R.raw.long_click);
		AudioManager.preloadEffect(R.raw.rope_pull);
		AudioManager.preloadEffect(R.raw.head_sound);
		label.setText("loading ... 70%");
		AudioManager.preloadEffect(R.raw.smile);
		AudioManager.preloadEffect(R.raw.font_sound);
		AudioManager.preloadEffect(R.raw.puppet_down);
		// Nothing updates the label after this last batch; it still reads 70%.
		AudioManager.preloadEffect(R.raw.dress);
	}
		
	

}
