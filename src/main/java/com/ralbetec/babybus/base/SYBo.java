/*
 * Shared layer helpers: backgrounds, an animated return button, scene switching, delayed sound
 * effects and frame rects from a plist. goBackBox and internalMethod1 are reached by name through
 * TargetSelector strings, so their signatures must match those strings exactly. gotoLayer freezes
 * the current layer, clears textures on a worker thread, then loads resources and swaps the scene
 * on the GL thread.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.ReflectUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.layer.IndexLayer;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.bo.IoBo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class SYBo implements Const {
	/**
	 * Named values for gotoLayer's releaseAll and needLoadingFlag arguments, so call sites read as
	 * words instead of bare booleans.
	 */
	public static boolean RELEASE_ALL = true;
	public static boolean RELEASE_ALL_NOT = false;
	public static boolean LOADING = true;
	public static boolean LOADING_NOT = false;

	/**
	 * The centre is fixed at (400, 240) and does not follow Const.WIDTH or Const.HEIGHT.
	 */
	public void addBackground(Texture2D tex, Layer layer) {
		SYSprite bg = new SYSprite(tex, true);
		bg.setPosition(400f, 240f);
		layer.addChild(bg);
	}

	public void addBackground(Texture2D tex, WYRect rect, Layer layer) {
		SYSprite bg = new SYSprite(tex, rect, true);
		bg.setPosition(400f, 240f);
		layer.addChild(bg);
	}

	/**
	 * A tap calls goBackBox(0f, layer) through the selector string. Child icons are placed at
	 * percentages of the button's size: the panda at 60%/62% and the second icon at 14%/50%.
	 */
	public void addReturnButton(Layer layer) {
		SYButton retBtn = SYButton.make(
				Texture2DUtil.makePNG_Temp("box/btn_return.png"),
				new TargetSelector(this, "goBackBox(float,com.wiyun.engine.nodes.Layer)", new Object[] {
						0f, layer }));

		SYSprite btnReturn1 = new SYSprite(
				Texture2DUtil.makePNG_Temp("box/xiongmao.png"),
				(retBtn.getWidth() * 60 / 100), (retBtn
						.getHeight() * 62 / 100));
		btnReturn1
				.setScale(0.9f);
		retBtn.addChild(btnReturn1);
		SYSprite btnReturn2 = new SYSprite(
				Texture2DUtil.makePNG_Temp("box/yangjingback.png"),
				(retBtn.getWidth() * 14 / 100), (retBtn
						.getHeight() * 50 / 100));
		// The second icon moves up a fifth of the button height in 0.6 s, then back down, forever,
		// so it bobs in place.
		MoveBy moveBy = (MoveBy) MoveBy.make(0.6f, 0,
				retBtn.getHeight() / 5).autoRelease();
		Sequence seq = Sequence.make(moveBy, (MoveBy) moveBy.reverse().autoRelease());
		btnReturn2.runAction((RepeatForever) RepeatForever.make(seq).autoRelease());
		retBtn.addChild(btnReturn2);
		// Placed at 7% of the layer width and 91% of its height, near the top-left; on an 800x480
		// layer that is (56, 436.8).
		retBtn.setPosition(
				layer.getWidth() * 7 / 100,
				layer.getHeight() * 91 / 100);
		retBtn.setScale(1.3f);
		layer.addChild(retBtn, 10);
	}
	

	

	/**
	 * t only fills the selector's float slot. An app type of 7 or more for IoBo.PACKAGE_NAME opens
	 * BoxLayer32, otherwise BoxLayer3. Both paths release all textures, show the loading overlay
	 * and run Textures.loadBoxLayer3.
	 */
	public void goBackBox(float t, Layer layer) {
		AudioManager.playEffect(R.raw.box_click);
		AudioManager.stopBackgroundMusic();
		AudioManager.setBackgroundVolume(1.0f);

		DataBaseBo dbBo = new DataBaseBo();
		if (dbBo.getAppType(IoBo.PACKAGE_NAME) >= 7) {
			gotoLayer(layer, "BoxLayer32", "loadBoxLayer3", RELEASE_ALL,
					LOADING);
		} else {
			gotoLayer(layer, "BoxLayer3", "loadBoxLayer3", RELEASE_ALL,
					LOADING);
		}
	}
	
	public void gotoLayer(final Node mylayer,final String goLayerName,final String loadResMethod,final boolean releaseAll,final boolean needLoadingFlag){
		// Touches, running actions and the enabled state of direct children are switched off so
		// nothing reacts while the next scene is built.
		mylayer.setTouchEnabled(false);
		ArrayList<Node> nodes = mylayer.getChildren();
		if(nodes !=null && nodes.size() > 0){
			for(Node node:nodes){
				node.pauseAllActions();
				node.setEnabled(false);
			}
		}
		
		// A translucent grey layer at z 9999 sits under a spinner at z 10000. The spinner cycles
		// eight 18x18 cells, read row by row from a three-column grid, every 0.1 s; the ninth
		// cell, at (36,36), is never shown.
		if(needLoadingFlag){
			mylayer.addChild((ColorLayer)ColorLayer.make(WYColor4B.make(100, 100, 100, 100)).autoRelease(true),9999);
			SYSprite loading = new SYSprite((Texture2D)Texture2D.make("commons/loading.png").autoRelease(),WYRect.make(0,0,18,18),400f,240f,false);
			loading.playAnimate(0.1f, new WYRect[]{
					WYRect.make(0,0,18,18),
					WYRect.make(18,0,18,18),WYRect.make(36,0,18,18),
					WYRect.make(0,18,18,18),WYRect.make(18,18,18,18),
					WYRect.make(36,18,18,18),WYRect.make(0,36,18,18),WYRect.make(18,36,18,18)
			}, true);
			mylayer.addChild(loading,10000);
		}
		
		// Texture removal runs off the calling thread. Resource loading and scene building are
		// posted back with runOnGLThread, so they run on the engine's GL thread after removal.
		new Thread(){
			public void run() {
				if(releaseAll)TextureManager.getInstance().removeAllTextures();
				Director.getInstance().runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// A null or empty method name skips loading. Otherwise the named static
						// method of Textures is invoked, and a failure only prints a stack trace.
						if(StringUtils.isNotEmpty(loadResMethod))
							try {
								ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.Textures",
										loadResMethod);
							} catch (Exception e2) {
								e2.printStackTrace();
							}
						
						Scene scene = Scene.make();
						Layer goLayer = null;
						try {
							// Names beginning with "BoxLayer" resolve in com.ralbetec.babybus.box.
							// Any other name resolves under the app package's layer subpackage;
							// for example "IndexLayer" becomes <package>.layer.IndexLayer.
							if(goLayerName.startsWith("BoxLayer"))
								goLayer = (Layer) ReflectUtil.newInstance("com.ralbetec.babybus.box."+goLayerName);
							else
								goLayer = (Layer) ReflectUtil.newInstance(Director.getInstance().getContext().getPackageName()+".layer."+goLayerName);
						} catch (Exception e) {
							e.printStackTrace();
						}
						scene.addChild(goLayer);
						Director.getInstance().replaceScene(
								(ColorFadeTransition)ColorFadeTransition.make(1f, scene).autoRelease());
					}
				});
			};
		}.start();
		
	}

	/**
	 * Unlike the other overload, this neither freezes the old layer nor releases textures nor
	 * shows a loading overlay; it only fades to the given layer over 1 s.
	 */
	public void gotoLayer(Layer layer) {
		Scene scene = Scene.make();
		scene.addChild(layer);
		Director.getInstance().replaceScene(
				(ColorFadeTransition) ColorFadeTransition.make(1f, scene)
						.autoRelease());
	}

	public void playEffect(int sound,float delay) {
		Scheduler schedule = (Scheduler) Scheduler.getInstance().autoRelease();
		// The 0f fills the timer's float argument. setOneShot makes the sound play once, delay
		// seconds after scheduling.
		Timer timer = new Timer(new TargetSelector(this, "internalMethod1(float,int)", new Object[]{0f,sound}), delay);
		timer.setOneShot(true);
		schedule.schedule(timer);
	}

	public void playEffect(String sound,float delay) {
		Scheduler schedule = (Scheduler) Scheduler.getInstance().autoRelease();
		Timer timer = new Timer(new TargetSelector(this, "internalMethod1(float,String)", new Object[]{0f,sound}), delay);
		timer.setOneShot(true);
		schedule.schedule(timer);
	}
	/**
	 * These are the timer targets for the two playEffect overloads; t is the timer argument and is
	 * ignored.
	 */
	public void internalMethod1(float t,int sound){
		AudioManager.playEffect(sound);
	}
	public void internalMethod1(float t,String sound){
		AudioManager.playEffect(sound);
	}
	
	/**
	 * 获取frame分开图的各区块Rect数组
	 * @param plistPath plist路径
	 * @param bigImage 大图Texture2D对象
	 * @param frameName frame对应的key
	 */
	public WYRect[] getWYRects(String plistPath,Texture2D bigImage,String[] frameName){
		// Null or empty frameName returns null. The plist is registered under the key "temp" only
		// while rects are read, in the same order as frameName, then removed.
		if(frameName!=null && frameName.length>0){
			ZwoptexManager.addZwoptex("temp", plistPath, false,
					bigImage);
			WYRect[] rects = new WYRect[frameName.length];
			for(int index=0;index<frameName.length;index++){
				rects[index]= ZwoptexManager.getFrameRect(frameName[index]);
			}
			ZwoptexManager.removeZwoptex("temp");
			return rects;
		}
		return null;
	}
	
	/**
	 * 返回首界面
	 */
	public void back(float f) {
		// Unlike gotoLayer, this replaces the scene with a new IndexLayer at once, with no
		// transition and no texture release.
		AudioManager.stopBackgroundMusic();
		AudioManager.playEffect(R.raw.onclick);
		Scene scene=Scene.make();
		scene.addChild(new IndexLayer());
		Director.getInstance().replaceScene(scene);
	}
}
