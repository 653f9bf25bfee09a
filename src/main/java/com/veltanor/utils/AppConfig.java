/*
 * Lazily created singleton that answers storage questions: whether external storage is mounted,
 * and the absolute paths of the external root and of the app's internal files directory.
 */
package com.veltanor.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储路径配置
 */
public class AppConfig {
	private static AppConfig instance;

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public boolean useExternalStorage() {
		// Only MEDIA_MOUNTED counts; a read-only mount reports a different state and gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public String getExternalStoragePath() {
		return getStorageRoot().getAbsolutePath();
	}

	public String getInternalStoragePath(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	public File getStorageRoot() {
		return Environment.getExternalStorageDirectory();
	}
}
