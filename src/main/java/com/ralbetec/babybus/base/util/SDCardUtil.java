package com.ralbetec.babybus.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

public class SDCardUtil {

	/** Whether the external storage is mounted. */
	public static boolean checkSDCARD() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void createDir2SDCard(String path) {
		new File(path).mkdirs();
	}

	public static void deleteFile4SDCard(String path, String name) {
		new File(path, name).delete();
	}

	/** Opens the file with the app that shows its type; an .apk goes to the installer. */
	public static void openFile(File file, Activity activity) {
		String name = file.getName();
		String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
		activity.startActivity(intent);
	}
}
