/*
 * Forwards screen-on, unlock and screen-off system broadcasts to one listener. The receiver is
 * registered as soon as the helper is built and stays registered until release is called, so the
 * owner must release each helper once. The listener can be set or replaced at any time in between.
 */
package com.veltanor.lockwechat.mini.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、解锁和灭屏广播
 */
public class ActivityHelper {

	public interface ActivityHelperListener {
		void onScreenOn();

		void onUserPresent();

		void onScreenOff();
	}

	private final Context context;
	private ActivityHelperListener listener;
	private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// With no listener set, broadcasts are still received but dropped.
			if (listener == null) {
				return;
			}
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				listener.onScreenOn();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				listener.onUserPresent();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				listener.onScreenOff();
			}
		}
	};

	public ActivityHelper(Context context) {
		this.context = context;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Registered in code, because screen-on and screen-off broadcasts are not delivered to
		// receivers declared only in the manifest.
		context.registerReceiver(screenReceiver, filter);
	}

	public void setListener(ActivityHelperListener listener) {
		this.listener = listener;
	}

	public void release() {
		// Android throws IllegalArgumentException if this receiver is not registered, as on a
		// second call.
		context.unregisterReceiver(screenReceiver);
	}
}
