/*
 * Stores the negation of isChannelAllowed under removeAdByChannelAndVersion: an allowed channel
 * saves false and a disallowed one saves true. The check result is logged before saving.
 */
package com.veltanor.lockwechat.mini;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

class RemoveAdCheckRunnable implements Runnable {

	final UnLockPwdActivity activity;

	RemoveAdCheckRunnable(final UnLockPwdActivity activity1) {
		activity = activity1;
	}

	@Override
	public void run() {
		boolean v = MiniHelper.isChannelAllowed(activity.context);
		com.veltanor.utils.Logger.d("RemoveAdPayment", "isShow=" + v);

		if (v) {
			activity.prefs.put("removeAdByChannelAndVersion", false);
		} else {
			activity.prefs.put("removeAdByChannelAndVersion", true);
		}
	}
}
