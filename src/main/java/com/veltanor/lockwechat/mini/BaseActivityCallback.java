package com.veltanor.lockwechat.mini;

import com.veltanor.lockwechat.mini.settings.ActivityHelper;
import com.veltanor.lockwechat.mini.settings.MiniHelper;

/**
 * On an exit request, goes to the home screen first, then finishes all tracked activities.
 */
class BaseActivityCallback implements ActivityHelper.ActivityHelperListener {
	
	final BaseActivity activity;
	
	BaseActivityCallback(final BaseActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onStarted() {
	}

	@Override
	public void onStopped() {
	}

	@Override
	public void onExitRequested() {
		MiniHelper.goToHome(activity.context);
		MyApplication.getInstance().finishAllActivities();
	}
}
