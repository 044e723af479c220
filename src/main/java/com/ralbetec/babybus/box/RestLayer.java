/*
 * Builds the rest screen: a background, then night or day content chosen from the device's current
 * hour, with a title and a back button in both cases. The ad view sits at the top right, and the
 * hardware back key pauses the engine and asks whether to quit, resuming it if the user declines
 * or cancels.
 */
package com.ralbetec.babybus.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.DateUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.box.bo.CollectDataBo;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Back;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class RestLayer extends SYLayerAd {
	
	
	public RestLayer(){
		//设置按效果音量
		AudioManager.setEffectVolume(1.0f);
		//加入背景图
		SYBo bo = new SYBo();
		// SYBo only supplies the helper that attaches the background texture to this layer; the
		// instance is not kept.
		bo.addBackground(Textures.box_rest_bg, this);
		//休息layer
		//根据时间显示不同的休息内容
		//TODO:应该判断网络时间
		long hour = Long.parseLong(DateUtil.getFormatDate("HH"));
		//时间在0点到7点或18点到23点之间，显示夜晚内容
		if((hour>=0 && hour<=7) || (hour>=18 && hour<=23)){
			// Night branch: the two-digit 24-hour value runs 0 to 23, so hours 0–7 and 18–23 land
			// here (19 at 7 pm), while 8–17 show the day panda.
			SYSprite rest_star = new SYSprite(Textures.box_rest_star1,400,240);
			rest_star.playAnimate(0.6f, new Texture2D[]{Textures.box_rest_star1,Textures.box_rest_star2}, true);
			addChild(rest_star);
			addChild(new BoxRestLayer_Title());
			//月亮
			SYSprite bag = new SYSprite(Textures.box_rest_item,SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "moon.png"),368, 211);
			// The moon frame is looked up by name, so the night-item plist must contain moon.png.
			addChild(bag);
			//动作
			addChild(new BoxRestLayer_Night_Panda());
			// Added last in each branch, the back button is drawn above the other children and is
			// given this layer.
			addChild(new BoxRestLayer_Back(this));
		}else{
			addChild(new BoxRestLayer_Day_Panda());
			addChild(new BoxRestLayer_Title());
			addChild(new BoxRestLayer_Back(this));
		}
	}
	
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Anchors the wrap-content ad view to the top-right corner of its FrameLayout parent.
		lp.gravity = Gravity.RIGHT | Gravity.TOP;
		return lp;
	}
	
	@Override
	protected boolean onBackButton() {
		// The engine is paused before the dialog appears; both the No button and cancelling resume
		// it, so any new way of leaving the dialog without quitting must also call resumeUI.
		Director.getInstance().pauseUI();
		((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// AlertDialog has to be built on the Android UI thread, hence the
					// runOnUiThread wrapper around it.
					new AlertDialog.Builder(Director.getInstance().getContext())
						.setMessage(Director.getInstance().getContext().getString(R.string.quitOrReturn))
						.setNegativeButton(
								Director.getInstance().getContext().getString(R.string.no)
								, new OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Director.getInstance().resumeUI();
									}
								})
					.setPositiveButton(Director.getInstance().getContext().getString(R.string.yes), new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//删除缓存文件
							SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
							//结束数据收集
							CollectDataBo cdBo = new CollectDataBo();
							// Cleanup runs before finish(); killProcess then ends the process at
							// once, so nothing placed after it would run.
							cdBo.endCollection();
							((Activity)Director.getInstance().getContext()).finish();
							//直接关闭程序
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}).setOnCancelListener(new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling with the back key skips both buttons, so this also
							// resumes the engine.
							Director.getInstance().resumeUI();
						}
					}).show();
				}
			});
		return false;
	}
}
