/*
 * Checks for and installs a newer build of the app. checkVersion queries the server on a
 * background thread when Wi-Fi is active and, if the returned number exceeds the installed
 * versionName, showUpdateTips shows a dialog on the UI thread. Accepting schedules download and
 * listenDownloadProcess on the layer: the first streams the APK to the SD card while the second
 * polls the shared volatile fields once a second. At 100 percent the watcher opens the installer
 * only if the APK's signatures match the installed app's, and deletes the file otherwise.
 */
package com.ralbetec.babybus.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.bodyII.R;
import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.http.client.ClientProtocolException;

public class Version2Bo extends BoxBo {

	public Context context;
	/**
	 * Static, so once the user cancels, no Version2Bo in this process checks again until the
	 * process restarts.
	 */
	public static boolean cancelUpdate = false;

	public Version2Bo(Layer layer) {
		this.layer = layer;
	}

	Layer layer;

	public void checkVersion() {
		if (!cancelUpdate) {
			// Captured here and reused by every later step, several of which cast it to Activity,
			// so the Director's context must be an Activity.
			context = Director.getInstance().getContext();
			// 启动新线程来检测最新版本
			Director.getInstance().runThread(new Runnable() {
				@Override
				public void run() {
					// Without an active Wi-Fi connection the check ends silently.
					if (NetUtil.isWiFiActive(context)) {
						try {
							String app_key = context.getPackageName();
							String info = NetUtil
									.sendGetRequest(BoxConst.HOST
											+ "getVersion.php?app_key=" + app_key
											+ "&lang="
											+ DataBaseBo.getLanguage());
							// An empty or non-numeric reply leaves 0.0, which cannot exceed a
							// non-negative installed version, so no prompt appears.
							float server_version = 0.0f;
							// 判断是否是数字
							if (StringUtils.isNotEmpty(info)
									&& (NumberUtils.isDigits(info) || NumberUtils
											.isNumber(info))) {
								server_version = Float.parseFloat(info);
							}
							float local_version = Float.parseFloat(context
									.getPackageManager().getPackageInfo(
											context.getPackageName(), 0).versionName);
							// Versions compare as parsed floats, e.g. installed versionName "1.2"
							// against a server reply of "1.3" triggers the prompt.
							if (local_version < server_version) {
								// 提示更新
								showUpdateTips(0f);
							}
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						} catch (UnknownHostException e) {
							e.printStackTrace();
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	public void showUpdateTips(float t) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String appInfo = getUpdateInfo();
				AlertDialog.Builder ba = new AlertDialog.Builder(context);
				ba.setMessage(appInfo);
				// 点击升级
				ba.setPositiveButton(R.string.update,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Toast.makeText(
										context,
										context.getString(R.string.isdownload),
										Toast.LENGTH_SHORT).show();
								// Set before the watcher is scheduled, because its polling loop
								// exits at once while the flag is false.
								isUpdating = true;
								// TargetSelector names each method as a string with its float
								// parameter, so renaming download or listenDownloadProcess, or
								// changing their signatures, breaks these calls.
								layer.scheduleOnce(new TargetSelector(
										Version2Bo.this, "download(float)",
										new Object[] { 0.0f }));
								layer.scheduleOnce(new TargetSelector(
										Version2Bo.this,
										"listenDownloadProcess(float)",
										new Object[] { 0.0f }));
							}
						});
				// 点击取消
				ba.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Version2Bo.cancelUpdate = true;
							}
						});
				ba.show();
			}
		});
	}

	// 开始更新
	// Written by the download thread and polled by the watcher thread.
	volatile File localFile;
	volatile boolean isUpdating;
	volatile int fileSize;
	public void download(float t) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String urlstr = BoxConst.HOST_APK + IoBo.PACKAGE_NAME + ".apk";
				SDCardUtil.createDir2SDCard(BoxConst.SDCARD_APK_PATH);
				// localFile is set before the request starts, so the watcher can see a non-null
				// file while fileSize is still 0 and report 0 percent.
				localFile = new File(BoxConst.SDCARD_APK_PATH + IoBo.PACKAGE_NAME
						+ ".apk");
				// 下载之前先删除本地文件
				SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_APK_PATH,
						IoBo.PACKAGE_NAME + ".apk");
				try {
					URL myURL = new URL(urlstr);
					HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
					conn.connect();
					// The expected size comes from Content-Length and is the denominator for
					// progress. Without one (-1), it is the file's size once the copy ends.
					fileSize = conn.getContentLength();
					// Blocks until the whole body is written; the file grows meanwhile, which is
					// what the watcher measures.
					FileUtils.copyInputStreamToFile(conn.getInputStream(), localFile);
					if (fileSize < 0) {
						fileSize = (int) localFile.length();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
					isUpdating = false;
				} catch (IOException e) {
					e.printStackTrace();
					// A failed download ends the watch for its progress.
					isUpdating = false;
				}
			}
		}).start();
	}

	/**
	 * 判断下载结束没有
	 */
	public void listenDownloadProcess(float t) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int counter = 0;
				while (isUpdating) {
					long progress = 0;
					// Guards the division until the download thread has set both fields.
					if (localFile == null || fileSize == 0) {
						progress = 0;
					} else {
						// length() is a long, so the product cannot overflow int: 2,500,000 of
						// 5,000,000 bytes gives 50. With fileSize -1 the result stays at or below
						// 0 until the copy ends and fileSize becomes the real length, which gives
						// 100.
						progress = localFile.length() * 100 / fileSize;
					}
					// Clearing the flag first ends the loop, so the installer is opened at most
					// once per download.
					if (progress >= 100) {
						isUpdating = false;
						// 打开下载好的安装包
						if (hasSameSignature(localFile)) {
							SDCardUtil.openFile(localFile,
									(Activity) context);
						} else {
							localFile.delete();
						}
						return;
					}
					try {
						// Polls once per second while the download runs.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					counter++;
				}
			};
		}).start();
	}

	/**
	 * 判断安装包与当前应用的签名是否一致
	 */
	private boolean hasSameSignature(File apk) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		// An unreadable or unsigned archive is rejected.
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals needs the same number of signatures in the same order, each one equal.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 得到更新信息
	 */
	public String getUpdateInfo() {
		String text = "A new version can be updated, if you want to update?";
		// English is the default and only zh and ja replace it; BoxConst.language must be non-null
		// since equals is called on it.
		if (BoxConst.language.equals("zh")) {
			text = "有新版本可更新，是否要更新？";
		} else if (BoxConst.language.equals("ja")) {
			text = "最新バージョンを更新しますか？";
		}
		return text;
	}
}
