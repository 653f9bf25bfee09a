// Stand-in for the analytics SDK's obfuscated class com.b.a.f so the project's code runs; not the real SDK.
// It sends nothing: each call is only written to the log.
package com.b.a;

import android.content.Context;
import android.util.Log;

public class f {
	private static final String TAG = "AnalyticsStub";

	/** 调试模式开关 */
	public static void d(boolean debug) {
		Log.d(TAG, "debug mode: " + debug);
	}

	/** onPause */
	public static void a(Context context) {
		Log.d(TAG, "pause: " + context.getClass().getName());
	}

	/** onResume */
	public static void b(Context context) {
		Log.d(TAG, "resume: " + context.getClass().getName());
	}

	/** 事件 */
	public static void b(Context context, String event) {
		Log.d(TAG, "event: " + event);
	}
}
