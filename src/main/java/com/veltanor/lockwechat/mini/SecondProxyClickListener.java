/*
 * Forwards a click to the activity's delaySwitch through performClick, so tapping this view
 * toggles the switch and fires its listeners.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class SecondProxyClickListener implements View.OnClickListener {
	final LockChatMainActivity activity;

	SecondProxyClickListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.delaySwitch.performClick();
	}
}
