package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.RestLayer;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Counts play time (engine time) in playtime.ini and shows the rest screen at BoxConst.REST_TIME.
 */
public class RestBo extends BoxBo {

	File file = new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
	int seconds;

	public void startCountTime() {
		try {
			seconds = Integer.parseInt(FileUtils.readFileToString(file, "UTF-8").trim());
		} catch (Exception e) {
			// no saved time yet
		}
		// The first tick comes after a second, once the first scene runs
		next(1);
	}

	void next(int delay) {
		Timer timer = new Timer(new TargetSelector(this, "count(float,int)", new Object[] { 0f, delay }), delay);
		timer.setOneShot(true);
		Scheduler.getInstance().schedule(timer);
	}

	// Adds the seconds played since the last tick and saves them
	public void count(float t, int played) {
		seconds += played;
		try {
			FileUtils.writeStringToFile(file, String.valueOf(seconds), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (seconds < BoxConst.REST_TIME) {
			next(60);
			return;
		}
		AudioManager.stopBackgroundMusic();
		BoxTextures.loadRest();
		gotoLayer(new RestLayer());
	}
}
