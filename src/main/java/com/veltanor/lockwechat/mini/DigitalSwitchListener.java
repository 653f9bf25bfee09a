/*
 * Mirrors the protection switch into the activity: it stores the checked state in protectEnabled,
 * saves it under the protect-app key, then asks the activity to refresh its display.
 */
package com.veltanor.lockwechat.mini;

import android.widget.CompoundButton;

class DigitalSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final LockChatMainActivity activity;

	DigitalSwitchListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.protectEnabled = isChecked;
		activity.prefs.putBoolean(activity.settings.getProtectAppKey(), activity.protectEnabled);
		activity.refreshProtectState();
	}
}
