/*
 * Wrappers that get the Vibrator from an Activity and either vibrate once for a set time or play a
 * timing pattern.
 */
package com.veltanor.lockwechat.mini.settings;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibratorHelper {

	/**
	 * 振动milliseconds毫秒
	 */
	public static void vibrate2(final Activity activity, long milliseconds) {
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

	/**
	 * 以pattern[]作为振动模式振动，isRepeat为true时从下标1开始重复，否则不重复振动
	 */
	public static void vibratePattern(final Activity activity, long[] pattern,
			boolean isRepeat) {
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		// pattern[0] is the delay before starting, and later entries alternate between on and off;
		// a repeating pattern runs until the Vibrator is cancelled.
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}

}
