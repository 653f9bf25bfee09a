/*
 * Handles the delay switch: it stores the new state in delayEnabled, saves it under the delay key,
 * updates visibility, then tells lockService either to open the delay with delayValue or to
 * disable it.
 */
package com.veltanor.lockwechat.mini;

import android.os.RemoteException;
import android.widget.CompoundButton;

class GraphicSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final LockChatMainActivity activity;

	GraphicSwitchListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.delayEnabled = isChecked;
		activity.prefs.putBoolean(activity.settings.getDelaySetKey(), activity.delayEnabled);
		activity.updateDelayVisibility();

		if (activity.delayEnabled) {
			try {
				// With no lockService bound, the remote call is skipped and only the stored switch
				// state changes; a RemoteException is printed and ignored.
				if (activity.lockService != null) {
					activity.lockService.openDelay(activity.delayValue);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (activity.lockService != null) {
					activity.lockService.disableDelay();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
