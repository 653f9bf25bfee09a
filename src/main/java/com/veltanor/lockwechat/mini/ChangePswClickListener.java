/*
 * Continues the change-password flow by the caller name in fromActivity, just as a confirmed
 * pattern does: initHelper for UnLockPwdActivity, initFields for LockChatMainActivity, and nothing
 * for any other name.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class ChangePswClickListener implements View.OnClickListener {

	final ChangePSWActivity activity;

	ChangePswClickListener(final ChangePSWActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onClick(View v) {
		if (activity.fromActivity.equals(UnLockPwdActivity.class
				.getSimpleName())) {
			activity.initHelper();
		} else if (activity.fromActivity.equals(LockChatMainActivity.class
				.getSimpleName())) {
			activity.initFields();
		}
	}
}
