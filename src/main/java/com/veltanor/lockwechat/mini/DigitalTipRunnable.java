/*
 * Sets the digital screen's first tip text to the repeat prompt; it must run on the UI thread,
 * where the reset task posts it.
 */
package com.veltanor.lockwechat.mini;

class DigitalTipRunnable implements Runnable {
	final DigitalResetTask timerTask;
	DigitalTipRunnable(DigitalResetTask timerTask) {
		this.timerTask = timerTask;
	}
	@Override
	public void run() {
		timerTask.activity.firstTipText.setText(R.string.repeat_to_digital);
	}
}
