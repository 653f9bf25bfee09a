/*
 * Timer task that restores the digital screen's tip text on the UI thread, then cancels its own
 * timer through the activity.
 */
package com.veltanor.lockwechat.mini;

import java.util.TimerTask;

class DigitalResetTask extends TimerTask {
	final DigitalActivity activity;
	DigitalResetTask(DigitalActivity activity) {
		this.activity = activity;
	}
	public void run() {
		activity.activity.runOnUiThread(new DigitalTipRunnable(this));
		activity.cancelTimer();
	}
}
