/*
 * Hosts the game in a WiEngine GL surface and links Android lifecycle events to the engine's
 * Director. onCreate sets up a fullscreen window, holds a screen-bright wake lock and registers
 * this activity as the Director's lifecycle listener. The first surface change then builds the
 * opening scene and runs it. Director pause and resume end and restart data collection. Volume
 * keys are handled here rather than by the system, and onDestroy releases what onCreate acquired.
 */
package com.ralbetec.babybus.bodyII;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.LoadingLayer;
import com.ralbetec.babybus.box.bo.AssistantBo;
import com.ralbetec.babybus.box.bo.CollectDataBo;
import com.ralbetec.babybus.box.bo.RestBo;
import com.ralbetec.babybus.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener {

	/**
	 * Read from the launching intent's "launchFlag" extra, false when absent; createScene uses it
	 * to choose between the loading layer and the box main layer.
	 */
	public boolean launchFlag = false;
	/**
	 * Guards onSurfaceChanged so the scene is built and run once, though the surface can report
	 * changes more than once.
	 */
	private boolean mStarted;
    
	// 创建GLSurfaceView 以 完成渲染工作
	WYGLSurfaceView surfaceView;
	static {
		// The static block runs when the class loads, before onCreate, so the native engine,
		// binding, physics and sound libraries are present before any engine object is made; they
		// load in this order.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("box2d");
		System.loadLibrary("wisound");
	}

	protected Scene mScene;
	PowerManager.WakeLock wakeLock;

	/**
	 * Activity创建时被调用
	 * @param savedInstanceState 该Activity的前一个状态（如果有）
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用友盟自带的错误判断分析
		MobclickAgent.onError(this);
		//分享初始化
		ShareSDKUtil.init(this);
		//去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏设置
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //初始化渲染控件
        surfaceView = new WYGLSurfaceView(this);
        //将渲染控件设为Activity内容
        setContentView(surfaceView);
        //设置音量键控制媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //设置监听生命周期
        Director.getInstance().addLifecycleListener(this);
        //自适应宽窄屏
        Director.getInstance().setScaleMode(1); 
		// Design size of 800x480, so layout coordinates elsewhere such as (400, 240) mean the
		// centre of the screen.
		Director.getInstance().setBaseSize(800, 480);
		//保持唤醒状态
		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);    
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
		// Held for the whole life of the activity; onDestroy is the only place it is released.
		wakeLock.acquire();
		
		launchFlag = getIntent().getBooleanExtra("launchFlag", false);
		
	}

	/**
	 * 创建游戏欢迎界面场景
	 */
	protected void createScene() {
		// Called only from the first onSurfaceChanged, so this setup and the timers and collection
		// it starts run once per activity.
		mScene = Scene.make();
		//初始化助手模块，主要用来初始化数据值
		AssistantBo.init();
		//运行
		RestBo restBo = new RestBo();
		restBo.startCountTime();
		//启动数据采集模块
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.uploadDataAndStartCollection();
						
		// True opens a LoadingLayer built from two string resources; false loads the box textures
		// first, since BoxLayer1 needs them when it is built.
		if(launchFlag){
			//加载loading界面的基本资源
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),ResUtil.getValue(R.string.gotolayer_res)));
		}
		else{
			//加载盒子模块主界面的图片资源
			Textures.loadBoxLayer1();
			//运行盒子模块主界面
			mScene.addChild(new BoxLayer1());
		}
	}
    /**
     * Activity销毁时被调用
     */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the acquire in onCreate.
		wakeLock.release();
		ShareSDKUtil.destroy(this);
		//结束Director
		Director.getInstance().end();
	}

	/**
	 * Activity暂停时被调用
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		//暂停Director
		Director.getInstance().pause();
	}

	/**
	 * Activity重新加载时被调用
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		//让Director重新接受消息
		Director.getInstance().resume();
	}

	public void onDirectorEnded() { }

	public void onDirectorPaused() { 
		//结束数据采集
		CollectDataBo cdBo = new CollectDataBo();
		// A new CollectDataBo is made on each callback rather than kept in a field.
		cdBo.endCollection();
	}

	public void onDirectorResumed() { 
		//开始数据采集
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.startCollection();
	}

	public void onDirectorScreenCaptured(String filepath) { }

	/**
	 * The scene is built here, not in onCreate, because the surface exists by the time this fires.
	 */
	public void onSurfaceChanged(final int width, final int height) { 
		//游戏界面启动
		if(!mStarted){
			mStarted = true;
			createScene();
			//直接运行场景
			Director.getInstance().runWithScene(mScene);
		}
		
	}

	public void onSurfaceCreated() { }

	public void onSurfaceDestroyed() { }
	
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// Steps media volume by one and clamps it to 0..max, showing the system volume panel; with
		// max 15, volume up at 15 stays 15 and volume down at 0 stays 0.
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		switch (keyCode) {
	    case KeyEvent.KEYCODE_VOLUME_DOWN: {
	        int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	        if (vol > 0) {
	            vol--;
	        }
	        am.setStreamVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_SHOW_UI);
	        break;
	    }
	    case KeyEvent.KEYCODE_VOLUME_UP: {
	        int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	        if (vol < maxVolume) {
	            vol++;
	        }
	        am.setStreamVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_SHOW_UI);
	        break;
	    }
	    default:
	        // Other keys, back among them, keep the system's default handling.
	        return super.onKeyDown(keyCode, event);
	    }
	    // The volume keys are reported as handled, so the system does not step the volume again.
	    return true;
	}
}
