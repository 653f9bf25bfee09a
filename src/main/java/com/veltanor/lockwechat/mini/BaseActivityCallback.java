package com.veltanor.lockwechat.mini;

import com.veltanor.lockwechat.mini.settings.ActivityHelper;
import com.veltanor.lockwechat.mini.settings.MiniHelper;

/**
 * On screen off, goes to the home screen first, then finishes all tracked activities.
 */
class BaseActivityCallback implements ActivityHelper.ActivityHelperListener {
	
	final BaseActivity activity;
	
	BaseActivityCallback(final BaseActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onScreenOn() {
	}

	@Override
	public void onUserPresent() {
	}

	@Override
	public void onScreenOff() {
		MiniHelper.goToHome(activity.context);
		MyApplication.getInstance().finishAllActivities();
	}
}
