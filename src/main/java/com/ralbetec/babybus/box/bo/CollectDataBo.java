package com.ralbetec.babybus.box.bo;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;

import java.io.IOException;

/**
 * Usage collection: the seconds played are saved and sent to the box server on the next launch.
 */
public class CollectDataBo extends BoxBo {

	SharedPreferences sp = Director.getInstance().getContext().getSharedPreferences("box_collect", 0);

	public void startCollection() {
		sp.edit().putLong("start", SystemClock.elapsedRealtime()).commit();
	}

	// Adds the time since startCollection to the saved total
	public void endCollection() {
		long start = sp.getLong("start", -1);
		if (start >= 0) {
			sp.edit().remove("start").commit();
			addTotal(sp, (SystemClock.elapsedRealtime() - start) / 1000);
		}
	}

	// The upload thread and the engine both change the total
	static synchronized void addTotal(SharedPreferences sp, long seconds) {
		sp.edit().putLong("total", sp.getLong("total", 0) + seconds).commit();
	}

	public void uploadDataAndStartCollection() {
		final long seconds = sp.getLong("total", 0);
		if (seconds > 0) {
			new Thread() {
				public void run() {
					try {
						String answer = NetUtil.sendGetRequest(BoxConst.HOST + "collect.php?app_key="
								+ IoBo.PACKAGE_NAME + "&seconds=" + seconds);
						// The server answers "1" when it took the data
						if ("1".equals(answer)) {
							addTotal(sp, -seconds);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		startCollection();
	}
}
