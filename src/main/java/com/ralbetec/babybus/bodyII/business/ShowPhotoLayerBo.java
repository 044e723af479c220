/*
 * Drives a photo album screen. It reads saved images from PHOTO_PATH, orders them, shows up to 15
 * as swipeable pages with a dot indicator, and frames the page area with circling sparkles. Page
 * callbacks keep currentindex in step with the visible page, and the clear and share buttons act
 * on the fileList entry at that index. Clearing deletes that file and rebuilds the album scene.
 */
package com.ralbetec.babybus.bodyII.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.layer.ShowPhotoLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.DotPageIndicator;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ShowPhotoLayerBo extends SYBo implements PageControl.IPageControlCallback{

	PageControl pageControl;
	//记录图保存路径
	List<File> fileList = new ArrayList<File>();
	//记录当前图号
	private int currentindex = 0;
	Layer layer;
	WYRect rect;
	ParticleBo bo;
	public ShowPhotoLayerBo(Layer layer,int index){
		this.layer = layer;
		// 272 + 256/2 = 400 and 72 + 336/2 = 240, so the sparkle frame is centred at 400,240 and
		// is 256 by 336, the size addAlbum scales each photo to.
		rect = WYRect.make(272, 72, 256, 336);
		bo = new ParticleBo();
		// Clear and share use this caller-given index until a page callback replaces it;
		// addAlbum's initPage sets the shown page separately.
		currentindex = index;
	}
	
	/***
	 * @Description:全局按钮
	 */
	public void addBackClearButton(int button){
		//返回
		SYButton back = SYButton.make(Textures.back_03, 
				new TargetSelector(this, "back(float)", new Object[]{0.0f}), 
				60,430);
		back.setTouchPriority(LAYER);
		back.setScale(1.5f);
		layer.addChild(back,BUTTON);
		
		// Clear and share are added only when the photo folder holds at least one file. An empty
		// folder, or one for which listFiles returns null, gets the "no image" label instead.
		File[] files = new File(PHOTO_PATH).listFiles();
		if(files != null && files.length > 0){
			//清除
			SYButton clearButton = SYButton.make(Textures.btn_clear, 
					new TargetSelector(this, "clearButton(float)", new Object[]{0.0f}), 
					740,100);
			clearButton.setTouchPriority(LAYER);
			clearButton.setScale(0.5f);
			
			layer.addChild(clearButton,  BUTTON);
			//分享
			SYButton shareButton = SYButton.make(Textures.btn_share, 
					new TargetSelector(this, "shareButton(float)", new Object[]{0.0f}), 
					740,430);
			shareButton.setTouchPriority(LAYER);
			shareButton.setScale(0.75f);
			layer.addChild(shareButton , BUTTON);
		}else{
			Label label = (Label) Label
			.make(Director.getInstance().getContext().getResources().getString(R.string.noImage),
					35).autoRelease();
			label.setPosition(400, 240);
			layer.addChild(label);
		}
		
	}
	
	/***
	 * @Description:清除
	 */
	public void clearButton(float t){
		AudioManager.playEffect(R.raw.onclick);
		final Activity act = (Activity) Director.getInstance().getContext();
		// Android views must be built on the UI thread, and this callback comes from the engine,
		// so the dialog is posted there.
		act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new AlertDialog.Builder(act)
				.setMessage(R.string.DeleteOrReturn)
				.setNegativeButton(R.string.no,null)
				.setPositiveButton(R.string.yes, 
						new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes the file at currentindex, then replaces the scene with a new
						// ShowPhotoLayer at page 0 so the album is read again without that file.
						if(fileList != null && fileList.size() > currentindex){
							fileList.get(currentindex).delete();
							
							//返回刷新
							Scene scene = Scene.make();
							AudioManager.playEffect(R.raw.btn_delete);
							ShowPhotoLayer layer = new ShowPhotoLayer(0);
							scene.addChild(layer);
							Director.getInstance().replaceScene(ColorFadeTransition.make(1, scene));
						}
					}
					
				}).show();
			}
		});
	}
	
	/***
	 * @Description:分享
	 */
	public void shareButton(float t){
		AudioManager.playEffect(R.raw.onclick);
		if(fileList != null && fileList.size() > currentindex){
			Resources res = Director.getInstance().getContext().getResources();
			try {
				Intent intent = new Intent(Intent.ACTION_SEND); 
				intent.setType("image/png");
				intent.putExtra("body", "share");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileList.get(currentindex).getPath()));
				intent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.txt_title));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Each share picks one of the two share texts at random.
				int random = Utilities.rand(2);
				if(random == 0){
					intent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.shareText_1));
				}else{
					intent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.shareText_2));
				}
				Director.getInstance().getContext().startActivity(Intent.createChooser(intent, res.getString(R.string.txt_popName)));      
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	public void addAlbum (int initPage){
		//读取文件
		File[] files = new File(PHOTO_PATH).listFiles();
		// Fills fileList, so page order and the indices used by clear and share follow the sorted
		// order.
		sortList(files);
		if(fileList != null && fileList.size() > 0){
			pageControl = PageControl.make();
			pageControl.setPageSpacing(100);
			for (int i = 0; i < fileList.size(); i++) {
				// Only the first 15 files become pages; any later ones stay in fileList but get no
				// page.
				if(i < 15){
					Sprite img = (Sprite) Sprite.make(Texture2D.makeFile(fileList.get(i).getPath())).autoRelease();
					// Scales each image to 80% of a 320 by 420 box whatever its own size. For
					// example, a 640 by 840 image gets 0.4 on both axes and shows at 256 by 336.
					img.setScale(320f/img.getWidth()*0.8f, 420f/img.getHeight()*0.8f);
					pageControl.addPage(img);
				}else{
					break;
				}
			}
			pageControl.setInitialPage(initPage);
			pageControl.setCallback(this);
			DotPageIndicator indicator = DotPageIndicator.make(Textures.dot1, Textures.dot2);
			indicator.setPosition(400, 420);
			pageControl.setPageIndicator(indicator);
			layer.addChild(pageControl);
			// The sparkles are added only when at least one page exists, and setParticleVisible in
			// the page callbacks relies on that.
			bo.addParticle(layer, rect);
		}
	}
	
	/***
	 * @Description:对文件排序
	 */
	private void sortList(File[] files){
		if(files != null && files.length > 0){
			for (File file : files) {
				
				fileList.add(file);
			}
			Collections.sort(fileList, new Comparator<File>() {

				@Override
				public int compare(File lhs, File rhs) {
					// The name up to the first dot must parse as a long, so "12.png" gives 12.
					// Larger numbers sort first, and a non-numeric prefix throws
					// NumberFormatException.
					long l = Long.parseLong(StringUtils.substringBefore(lhs.getName(), "."));
					long r = Long.parseLong(StringUtils.substringBefore(rhs.getName(), "."));
					return l>r ? -1 : 1;
				}
			});
			
		}
	}
	@Override
	public void back(float t) {
		AudioManager.playEffect(R.raw.onclick);
		Textures.unloadCard(2);
		Director.getInstance().popScene();
	}

	@Override
	public void onPageChanged(int pageControlPointer, int index) {
		// Shows the sparkles again once a swipe settles, because onPagePositionChanged hides them
		// while the page moves.
		bo.setParticleVisible(true);
		currentindex = index;
	}

	@Override
	public void onPageClicked(int pageControlPointer, int index) {
		currentindex = index;
	}

	@Override
	public void onPagePositionChanged(int pageControlPointer, int index,
			float offset) {
		bo.setParticleVisible(false);
	}

}
