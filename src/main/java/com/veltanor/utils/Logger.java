/*
 * Static wrappers over android.util.Log at verbose, debug and info levels; d and i are short names
 * for debug and info.
 */
package com.veltanor.utils;

import android.util.Log;

import com.veltanor.lockwechat.mini.DebugFlags;

/**
 * 日志输出
 */
public class Logger {

	public static boolean isDebug() {
		// The log methods below do not consult this flag.
		return DebugFlags.DEBUG;
	}

	public static void log(String tag, String msg) {
		// String.valueOf turns a null message into the text null.
		Log.v(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void i(String tag, String msg) {
		info(tag, msg);
	}
}
