/*
 * Runs the second scene, a dress-up puppet game drawn on the wiyun engine layer given to the
 * constructor. The add methods place a stage, a body and head that drop into view, seven star
 * buttons with a part menu, and music, back, photo and album buttons. Each part choice goes
 * through showParts, which sets the matching part sprite; once all seven parts are visible, the
 * eye animates and the photo button pulses. A photo is a screenshot saved by shotButton, framed by
 * saveAlbum, shown by showImg and cleared by removeShot, which also re-enables input. Call
 * addBody, addPhotoBtn and addLeftBtn before any part is chosen, because showParts and selectType
 * use the sprites and buttons they create.
 */
package com.ralbetec.babybus.bodyII.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.DateUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.bodyII.CommonData;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.bodyII.layer.ShowPhotoLayer;
import com.ralbetec.babybus.bodyII.layer2.sprite.DressSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.EarSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.EyeBrowSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.EyeSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.HairSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.MenuSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.MouthSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.NoseSprite;
import com.ralbetec.babybus.bodyII.layer2.sprite.StarButtonSprite;
import com.ralbetec.babybus.bodyII.particle.ParticleRing;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseBounceIn;
import com.wiyun.engine.actions.grid.StopGrid;
import com.wiyun.engine.actions.grid.Suck;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.BottomSlideInTransition;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYGridSize;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang.math.RandomUtils;

public class Layer2Bo extends SYBo {

	public ColorLayer alphaLayer;
	SYSprite body;
	SYSprite head;
	SYButton musicBtn;
	SYButton photoBtn;
	Sprite body_bottom;
	public MenuSprite menu;
	HairSprite hair;
	EyeBrowSprite eyeBrow;
	EyeSprite eye;
	NoseSprite nose;
	EarSprite ear;
	MouthSprite mouth;
	DressSprite dress;
	/**
	 * One star button per part group, 0 to 6. The array index is also the group number that
	 * selectType uses to find the old and new button.
	 */
	StarButtonSprite[] starBtn = new StarButtonSprite[7];
	/**
	 * Frame description that getMenus uses to cut button rectangles out of Textures.menus.
	 */
	final String menuPlist = "img/scene2/menus.plist";
	public Sprite img;
	SYSprite shotSprite;
	Layer layer;

	public Layer2Bo(Layer layer) {
		this.layer = layer;
	}

	public void addStage() {
		final SYSprite stage = (SYSprite) new SYSprite(Textures.stage_1)
				.autoRelease();
		stage.setPosition(555.0f, 40f);
		// The stage switches between its two textures every 0.5 seconds.
		stage.playAnimate(0.5f, new Texture2D[] { Textures.stage_1,
				Textures.stage_2 }, true);
		layer.addChild(stage);
	}

	/**
	 * 添加可运动的身体
	 */
	public void addBody() {
		body_bottom = Sprite.make(Textures.body_bottom);
		// The start point (570, 600) is also where actionBodyDown's MoveTo begins, so the drop
		// starts from where the base is placed.
		body_bottom.setPosition(570f, 600f);
		layer.addChild(body_bottom);

		body = new SYSprite(Textures.body1);
		// Centres the body horizontally on its base and raises it by its own height minus 33
		// pixels above the base's centre.
		body.setPosition(body_bottom.getWidth() / 2.0f,
				body_bottom.getHeight() / 2.0f + body.getHeight() - 33f);
		body.runAction(actionBodySway());
		body_bottom.addChild(body, 10);

		head = new SYSprite(Textures.head);
		// A bottom-centre anchor makes the head's rotation in actionSwayHead pivot at the neck.
		head.setAnchor(0.5f, 0);
		head.setPosition(body.getWidth() / 2.0f - 10.00f, body.getHeight() - 10);
		head.runAction(actionSwayHead());
		body.addChild(head, 20);
		// initParts attaches the part sprites to head and body, so it must run after both are
		// created.
		initParts();

		// The selector names bodyDown as a string, so renaming that method silently stops the
		// drop.
		layer.scheduleOnce(
				new TargetSelector(this, "bodyDown", null), 0.5f);
	}

	public void bodyDown() {
		AudioManager.playEffect(R.raw.puppet_down);
		body_bottom.runAction(actionBodyDown());
	}

	private Action actionBodyDown() {
		// Moves the base from y 600 down to y 100 over 1.5 seconds, with the bounce easing applied
		// at the start.
		MoveTo down = (MoveTo) MoveTo.make(1.5f, 570f, 600f, 570f, 100f)
				.autoRelease();
		return (Action) EaseBounceIn.make(down).autoRelease();
	}

	/**
	 * 身体来回摇摆
	 * 
	 * @return
	 */
	private Action actionBodySway() {
		// Sinks 3 pixels and rises 3 pixels, each over 1.5 seconds, so every loop ends where it
		// began.
		MoveBy move = (MoveBy) MoveBy.make(1.5f, 0, -3).autoRelease();
		MoveBy moveRe = (MoveBy) move.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(move, moveRe).autoRelease();
		return (Action) RepeatForever.make(seq).autoRelease();
	}

	private Action actionSwayHead() {
		// Tilts -5 degrees and back, then +5 and back, one second per step, which gives a
		// four-second loop ending upright.
		RotateBy left = (RotateBy) RotateBy.make(1, -5).autoRelease();
		RotateBy leftRe = (RotateBy) left.reverse().autoRelease();

		RotateBy right = (RotateBy) RotateBy.make(1, 5).autoRelease();
		RotateBy rightRe = (RotateBy) right.reverse().autoRelease();

		Sequence seq = (Sequence) Sequence
				.make(left, leftRe, right, rightRe).autoRelease();
		return (Action) RepeatForever.make(seq).autoRelease();
	}

	/**
	 * 添加左边星星按钮
	 */
	public void addLeftBtn() {
		// The order of names sets which rectangle each button gets: button 4 uses btn_s_6.png and
		// button 5 uses btn_s_5.png.
		String[] name = new String[] { "btn_s_1.png", "btn_s_2.png",
				"btn_s_3.png", "btn_s_4.png", "btn_s_6.png", "btn_s_5.png",
				"btn_s_7.png" };
		WYRect[] rect = getMenus(name);
		for (int i = 0; i < starBtn.length; i++) {
			// Buttons are stacked at x 60, moving down 60 pixels each: button 0 is at y 400 and
			// button 6 at y 40.
			starBtn[i] = new StarButtonSprite(Textures.menus, rect[i], 60.0f,
					400 - i * 60, i, this);
			layer.addChild(starBtn[i]);
		}
		// Marks group 0 as current both visually and in the static lastIndex, so the first press
		// of another button animates from button 0.
		starBtn[0].setState(true);
		StarButtonSprite.lastIndex = 0;
		addMenu();

	}

	private void addMenu() {
		menu = new MenuSprite(190, 220, this);
		layer.addChild(menu);
	}

	public void addUp() {
		final SYSprite up = new SYSprite(Textures.up, 190.0f, 420.0f);
		layer.addChild(up);
	}

	public void addDown() {
		final SYSprite down = new SYSprite(Textures.down, 190.0f, 20.0f);
		layer.addChild(down);
	}

	/**
	 * 按钮被按时，菜单换类型
	 * 
	 * @param delay
	 * @param group
	 */
	public void selectType(final float delay, final int group) {

		// Pressing the button that is already selected does nothing.
		if (group != StarButtonSprite.lastIndex) {
			starBtn[StarButtonSprite.lastIndex].setState(false);
			WYPoint suckPoint = WYPoint
					.make(starBtn[StarButtonSprite.lastIndex].getPositionX(),
							starBtn[StarButtonSprite.lastIndex].getPositionY());
			WYPoint spitPoint = WYPoint.make(starBtn[group].getPositionX(),
					starBtn[group].getPositionY());
			menu.runAction(suckMenu(suckPoint, spitPoint, group));
			// lastIndex is updated at once, before the suck animation ends.
			StarButtonSprite.lastIndex = group;
		}
	}

	/**
	 * 菜单吸入再吐出，中途换类型
	 * 
	 * @param suckPoint
	 * @param spitPoint
	 * @param group
	 * @return
	 */
	private Action suckMenu(WYPoint suckPoint, WYPoint spitPoint, int group) {
		FiniteTimeAction action = null;
		// The animation is built only when the menu has no grid. Otherwise the background changes
		// at once, with no second suck effect.
		if (menu.getGrid() == null) {
			// Blocks touches until setLayerEnabled runs as the last step of the sequence.
			layer.setEnabled(false);
			Suck suck = (Suck) Suck.make(0.4f, WYGridSize.make(20, 20),
					suckPoint).autoRelease();
			Suck spit = (Suck) Suck.make(0.8f, WYGridSize.make(20, 20),
					spitPoint).autoRelease();
			CallFunc setBackground = (CallFunc) CallFunc.make(
					new TargetSelector(this, "setBackround(float,int)",
							new Object[] { 0, group })).autoRelease();
			// Reversing the 0.8-second spit makes the menu expand outward from the new button's
			// position.
			IntervalAction reSpit = (IntervalAction) spit.reverse()
					.autoRelease();
			CallFunc setEnabled = (CallFunc) CallFunc.make(this,
					"setLayerEnabled").autoRelease();
			// StopGrid removes the grid. Without it, getGrid would stay non-null and later group
			// changes would skip the animation.
			StopGrid stop = (StopGrid) StopGrid.make().autoRelease();
			// The background changes while the menu is fully sucked in, so the new group is not
			// seen until it expands again.
			action = Sequence.make(suck, setBackground, reSpit, stop,
					setEnabled);
		} else {
			action = (CallFunc) CallFunc.make(
					new TargetSelector(this, "setBackround(float,int)",
							new Object[] { 0, group })).autoRelease();
		}
		return action;
	}

	/**
	 * 吸星类型
	 * 
	 * @param delay
	 * @param group
	 */
	public void setBackround(float delay, int group) {
		menu.setBackground(group);
	}

	private WYRect[] getMenus(String[] name) {
		// Returns one rectangle per name, in the same order as the names.
		return getWYRects(menuPlist, Textures.menus, name);
	}

	/**
	 * Stays -1 until an eye is chosen in showParts case 2. It is the value passed to
	 * eye.runFishAction.
	 */
	int eyeIndex = -1;

	/**
	 * 添加分类零件
	 * 
	 * @param group
	 * @param index
	 */
	public void showParts(int group, int index) {
		// The group numbers match the third constructor argument in initParts: 0 hair, 1 brow, 2
		// eye, 3 nose, 4 ear, 5 mouth, 6 dress.
		switch (group) {
		case 0:
			AudioManager.playEffect(R.raw.hair);
			playEffect(R.raw.short_click, 0.5f);
			hair.setTexture(index);
			hair.setSelect(true);
			break;

		case 1:
			AudioManager.playEffect(R.raw.brow);
			playEffect(R.raw.short_click, 0.5f);
			eyeBrow.setTexture(index);
			eyeBrow.setSelect(true);
			break;

		case 2:
			AudioManager.playEffect(R.raw.eye);
			playEffect(R.raw.short_click, 0.5f);
			eyeIndex = index;
			eye.setTexture(index);
			eye.setSelect(true);
			break;

		case 3:
			AudioManager.playEffect(R.raw.nose);
			playEffect(R.raw.short_click, 0.5f);
			nose.setTexture(index);
			nose.setSelect(true);
			break;
		case 4:
			AudioManager.playEffect(R.raw.ear);
			playEffect(R.raw.short_click, 0.5f);
			ear.setTexture(index);
			ear.setSelect(true);
			break;
		case 5:
			AudioManager.playEffect(R.raw.mouth);
			playEffect(R.raw.short_click, 0.5f);
			mouth.setTexture(index);
			mouth.setSelect(true);
			break;

		case 6:
			AudioManager.playEffect(R.raw.dress);
			playEffect(R.raw.short_click, 0.5f);
			dress.setTexture(index);
			dress.setSelect(true);
			break;

		}
		// Completion is checked after every choice. Once all parts are visible, each further
		// choice replays the finish animation and restarts the pulse.
		if (isFinish()) {
			AudioManager.playEffect(R.raw.long_click);
			runFishAnimation(eyeIndex);
			shotTip();
		} else {
			stopTip();
		}
	}

	/**
	 * 拍照闪动
	 */
	private void shotTip() {
		ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.3f, 0.5f, 1.5f)
				.autoRelease();
		ScaleTo sr = (ScaleTo) scaleTo.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(scaleTo, sr).autoRelease();
		RepeatForever re = (RepeatForever) RepeatForever.make(seq)
				.autoRelease();
		// Stopping existing actions first keeps repeated finishes from stacking a second pulse on
		// the button.
		photoBtn.stopAllActions();
		photoBtn.runAction(re);
	}

	public void stopTip() {
		photoBtn.stopAllActions();
		// Resets the scale, since stopping the pulse leaves the button at whatever size it had
		// mid-pulse.
		photoBtn.setScale(1f);
	}

	private ParticleSystem emitter;

	public void showFinishParticle() {
		AudioManager.playEffect(R.raw.shot);
		AudioManager.playEffect(R.raw.long_click);
		// Removes the previous ring before adding a new one, so only the latest emitter stays on
		// the body.
		if (emitter != null) {
			body.removeChild(emitter, true);
		}
		emitter = ParticleRing.make();
		// Places the ring at the top of the body, 10 pixels left of centre, the same x offset the
		// head uses.
		emitter.setPosition(body.getWidth() / 2.0f - 10.0f, body.getHeight());
		body.addChild(emitter, 200);
	}

	/**
	 * 鱼游荡效果
	 * 
	 * @param index
	 */
	private void runFishAnimation(int index) {
		eye.runFishAction(eyeIndex);
		// Blocks touches for one second while the eye animation plays.
		layer.setEnabled(false);
		layer.scheduleOnce(new TargetSelector(this, "setLayerEnabled",
				null), 1);
	}

	/**
	 * 设置该layer可接受事件
	 */
	public void setLayerEnabled() {
		layer.setEnabled(true);

	}

	/**
	 * 初始化部位
	 */
	private void initParts() {
		// Each part is centred on its parent, with a fixed downward y offset. The third argument
		// is its group number.
		hair = new HairSprite(head, head.getWidth() / 2.0f,
				head.getHeight() / 2.0f, 0, 0, this);
		eyeBrow = new EyeBrowSprite(head, head.getWidth() / 2.0f,
				head.getHeight() / 2.0f, 1, 0, this);
		eye = new EyeSprite(head, head.getWidth() / 2.0f,
				head.getHeight() / 2.0f - 25f, 2, 0, this);
		nose = new NoseSprite(head, head.getWidth() / 2.0f,
				head.getHeight() / 2.0f - 45f, 3, 0, this);
		ear = new EarSprite(head, head.getWidth() / 2.0f,
				head.getHeight() / 2.0f - 20f, 4, 0, this);
		mouth = new MouthSprite(head, head.getWidth() / 2.0f,
				head.getHeight() / 2.0f - 60f, 5, 0, this);
		dress = new DressSprite(body, body.getWidth() / 2.0f - 10.0f,
				body.getHeight() / 2.0f - 27.0f, 6, 0, this);
	}

	private boolean isFinish() {
		// Completion needs all seven part sprites visible at once.
		return hair.isVisible() && eyeBrow.isVisible() && eye.isVisible()
				&& nose.isVisible() && ear.isVisible() && mouth.isVisible()
				&& dress.isVisible();
	}

	/**
	 * 返回
	 */
	public void addBackBtn() {
		SYButton back = SYButton.make(Textures.back_02,
				new TargetSelector(this, "back(float)", new Object[] { 0 }),
				40, 450);
		back.setScale(1.1f);
		layer.addChild(back);
	}

	/**
	 * 添加拍照按钮
	 */
	public void addPhotoBtn() {
		TargetSelector shotselector = new TargetSelector(this, "shotButton",
				null);
		photoBtn = SYButton
				.make(Textures.btn_album, shotselector, 750.0f, 438.0f);
		photoBtn.setScale(1.6f);
		layer.addChild(photoBtn, BUTTON);

	}

	/**
	 * 单击拍照按钮
	 */
	public void shotButton() {
		stopTip();
		AudioManager.playEffect(R.raw.onclick);
		// With no SD card, the press only plays a click and stops the pulse.
		if (SDCardUtil.checkSDCARD()) {
			layer.setEnabled(false);
			photoBtn.setScale(1.5f);
			// Both the button and the layer stay disabled until removeShot runs.
			photoBtn.setEnabled(false);
			// The name has one-second resolution, so two shots in the same second get the same
			// file name.
			String img_name = DateUtil.getFormatDate("yyyyMMddHHmmss") + ".png";
			// Captures a 320 by 420 region starting at (400, 10).
			WYRect rect = WYRect.make(400.0f, 10.0f, 320.0f, 420.0f);
			Director.getInstance().makeScreenshot(
					PHOTO_PATH + img_name, rect);

			TargetSelector ts = new TargetSelector(this, "showImg(float,String)",
					new Object[] { 0.0f, img_name });
			TargetSelector ts2 = new TargetSelector(this, "showShotPanda",
					null);
			// Timeline after the press: panda at 0.5 seconds, particle ring at 2.0 seconds (0.5 +
			// 1.5), framed photo at 2.5 seconds.
			layer.scheduleOnce(ts2, 0.5f);
			layer.scheduleOnce(ts, 2.5f);
		}

	}

	public void showShotPanda() {
		AudioManager.playEffect(R.raw.show_panda);
		WYRect[] rect = getWYRects("img/scene2/shot.plist", Textures.shot,
				new String[] { "1.png", "2.png", "3.png", "4.png", "5.png",
						"6.png", "7.png", "8.png" });
		shotSprite = new SYSprite(Textures.shot, rect[0], 400.0f, 100.0f);
		layer.addChild(shotSprite);
		// Eight frames at 0.25 seconds each play the panda for 2 seconds.
		shotSprite.runAction(actionPlayshotPanda(0.25f, rect));
		layer.scheduleOnce(new TargetSelector(this, "showFinishParticle",
				null), 1.5f);
	}

	private Action actionPlayshotPanda(float frameDuration, WYRect[] rects) {
		Animation animation = (Animation) new Animation(0, 0f).autoRelease();
		animation.addFrame(frameDuration, rects);
		return (Action) Animate.make(animation, true).autoRelease();
	}

	/**
	 * 显示照片包装
	 * 
	 * @param delay
	 * @param img_name
	 */
	public void showImg(float delay, String img_name) {
		final int random = Utilities.rand(6);
		// Writes the framed image over the screenshot file before the texture is loaded, so the
		// photo on screen already has its frame.
		saveAlbum(PHOTO_PATH + img_name, new int[] { R.drawable.p1,
				R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
				R.drawable.p6 }[random]);
		AudioManager.playEffect(R.raw.show_photo);
		// A white overlay at alpha 50 of 255 lightly tints the scene behind the photo.
		alphaLayer = (ColorLayer) ColorLayer.make(
				WYColor4B.make(255, 255, 255, 50)).autoRelease();
		layer.addChild(alphaLayer);
		
		Texture2D photo = Texture2D.makeFile(PHOTO_PATH + img_name);
		img = (Sprite)Sprite.make(photo).autoRelease();
		
		img.scale(0.5f);
		// Tilts the photo 25 degrees left or right at random.
		img.setRotation(RandomUtils.nextBoolean() ? 25 : -25);
		// Flies the photo from (400, 240) to (760, 50), where the album button sits, then shrinks
		// it and calls removeShot.
		MoveTo move = (MoveTo) MoveTo.make(0.5f, 400, 240, 760, 50).autoRelease();
		ScaleTo scale = ScaleTo.make(1, 0.5f,0.0f);
		CallFunc func = (CallFunc) CallFunc.make(this, "removeShot").autoRelease();
		Sequence sequence = Sequence.make(move, scale, func);
		img.setPosition(760, 50);
		img.runAction(sequence);
		layer.addChild(img,PHOTO);
	}

	public void removeShot() {
		// Only runs after showImg has set img. It removes the photo, overlay and panda, then gives
		// input back.
		if(img != null) {
			layer.removeChild(img, true);
			layer.removeChild(alphaLayer, true);
			layer.removeChild(shotSprite, true);
			photoBtn.setEnabled(true);
			layer.setEnabled(true);
		}

	}

	public void addMusicBtn() {
		TargetSelector select = new TargetSelector(this, "musicBtn",
				null);
		// The starting texture follows the shared CommonData.musicIsOpen flag.
		if (CommonData.musicIsOpen) {
			musicBtn = SYButton.make(Textures.btn_music_open_02, select);
		} else {
			musicBtn = SYButton.make(Textures.btn_music_close_02, select);
		}
		musicBtn.setPosition(760.0f, 448.0f);
		musicBtn.setTouchPriority(10);
		layer.addChild(musicBtn);
	}

	public void musicBtn() {
		AudioManager.playEffect(R.raw.onclick);
		// Flips the shared flag, swaps the icon and starts or stops the background music.
		if (CommonData.musicIsOpen) {
			musicBtn.setTexture(Textures.btn_music_close_02, null, null, null);
			AudioManager.stopBackgroundMusic();
			CommonData.musicIsOpen = false;
		} else {
			musicBtn.setTexture(Textures.btn_music_open_02, null, null, null);
			AudioManager.playBackgroundMusic(R.raw.background_02);
			CommonData.musicIsOpen = true;
		}
	}

	public Action actionBlink() {
		// Grows to 1.2 over 0.5 seconds and shrinks back, repeating forever.
		ScaleTo scale = (ScaleTo) ScaleTo.make(0.5f, 1f, 1.2f).autoRelease();
		ScaleTo re = (ScaleTo) scale.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(scale, re).autoRelease();
		return (Action) RepeatForever.make(seq).autoRelease();
	}

	public void saveAlbum(String photoPath, int albumId) {
		Bitmap photo = BitmapFactory.decodeFile(photoPath);
		Bitmap album = BitmapFactory.decodeResource(Director.getInstance()
				.getContext().getResources(), albumId);
		// The board takes the photo's size, so the output image has the same dimensions as the
		// screenshot.
		Bitmap board = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(board);
		Matrix matrix = new Matrix();
		cv.drawBitmap(photo, matrix, null);// 在 0，0坐标开始画入src
		// Stretches the frame to fill the board. For example, a 640 by 840 frame on a 320 by 420
		// photo is scaled by 0.5 on both axes.
		matrix.setScale((float) board.getWidth() / album.getWidth(),
				(float) board.getHeight() / album.getHeight());
		cv.drawBitmap(album, matrix, null);// 在 0，0坐标开始画入相框，matrix可产生缩放效果
		cv.save(Canvas.ALL_SAVE_FLAG);
		cv.restore();
		photo.recycle();
		album.recycle();
		try {
			File file = new File(photoPath);

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			OutputStream outputStream = new FileOutputStream(file);

			if (board != null) {
				// PNG is lossless, so Android ignores the quality value of 75. The framed image
				// replaces the file at photoPath.
				board.compress(Bitmap.CompressFormat.PNG, 75, outputStream);
				board.recycle();
			}
			outputStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加查看相册按钮
	 */
	public void addShowPhotoBtn() {
		SYButton btn = SYButton.make(Textures.showPhoto_btn,
				new TargetSelector(this, "goPhoto", null));
		// Sits at (760, 50), the same point showImg flies each new photo to.
		btn.setPosition(760.0f, 50.0f);
		btn.setScale(1.5f);
		btn.setTouchPriority(10);
		layer.addChild(btn);
	}

	/**
	 * 跳转应用程序专门显示相册的那一层
	 */
	public void goPhoto() {
		AudioManager.playEffect(R.raw.onclick);
		Scene scene = Scene.make();
		scene.addChild(new ShowPhotoLayer(0));
		// pushScene keeps this scene underneath, so the album scene can be popped to return here.
		Director.getInstance().pushScene(
				(TransitionScene) BottomSlideInTransition.make_2(1, scene)
						.autoRelease());
	}
}
