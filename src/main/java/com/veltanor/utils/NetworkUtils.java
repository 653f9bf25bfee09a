/*
 * Connectivity check plus a throttle that lets a caller act at most once per 30 minutes, with the
 * time of the last passing check kept in the app's preferences.
 */
package com.veltanor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
	private static final String LAST_CHECK_KEY = "lastCheckTime";
	private static final long CHECK_INTERVAL = 30 * 60 * 1000;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both give false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 距上次检查超过检查间隔时返回true，并记录本次检查时间
	 */
	public static boolean isCheckTime(Context context) {
		SharedPrefs prefs = SharedPrefs.getInstance(context);
		long now = System.currentTimeMillis();
		// The 0L default picks the long overload. First call: now minus 0 is far above 1,800,000
		// ms, so it passes; a call 10 minutes later gives 600,000, below the interval, and returns
		// false without updating the stored time.
		if (now - prefs.getLong(LAST_CHECK_KEY, 0L) < CHECK_INTERVAL) {
			return false;
		}
		prefs.put(LAST_CHECK_KEY, now);
		return true;
	}
}
