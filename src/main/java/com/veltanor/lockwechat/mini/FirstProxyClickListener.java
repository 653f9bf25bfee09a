/*
 * Forwards a click to the activity's protectSwitch through performClick, so tapping this view
 * toggles the switch and fires its listeners.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class FirstProxyClickListener implements View.OnClickListener {
	final LockChatMainActivity activity;

	FirstProxyClickListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.protectSwitch.performClick();
	}
}
