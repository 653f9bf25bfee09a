/*
 * Application object. At startup it registers HomeKeyReceiver for ACTION_CLOSE_SYSTEM_DIALOGS and
 * stores static references to the application context and itself. It keeps the list of activities
 * that finishAllActivities closes, and holds the static needsUnlock pass checked by
 * LockChatMainActivity.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义Application
 *
 */
public class MyApplication extends Application {
	/**
	 * Guarded by the synchronized add, finish-all and remove methods.
	 */
	private List<Activity> activities = new LinkedList<Activity>();
	public static Context appContext = null;
	private static MyApplication instance;

	public static boolean needsUnlock = false; //为true时可直接进入主界面，进入后清除
	private BroadcastReceiver closeDialogReceiver = new HomeKeyReceiver(this); //监听home、按住home等广播
	private SharedPrefs prefs;

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.log("MyApplication", "MyApplication");
		registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));//code注册
		appContext = this.getApplicationContext();
		instance = this;
		prefs = SharedPrefs.getInstance(this);
	}

	public static MyApplication getInstance() {
		if (null == instance) {
			instance = new MyApplication();
		}
		return instance;
	}

	// add Activity
	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	// 退出Activity
	public synchronized void finishAllActivities() {
		// Activities that are null or already finishing are skipped, and the list is emptied
		// afterwards.
		for (Activity activity : activities) {
			if (null != activity && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	// 移除Activity
	public synchronized void removeActivity(Activity activity) {
		// Only an activity that is in the list gets removed and finished.
		if (activities.contains(activity)) {
			activities.remove(activity);
			activity.finish();
		}
	}


}
