/*
 * Gives the change-lock text its pressed color while a touch is down and its normal color on
 * release.
 */
package com.veltanor.lockwechat.mini;

import android.view.MotionEvent;
import android.view.View;

class DigitalTouchListener implements View.OnTouchListener {
	final DigitalActivity activity;
	DigitalTouchListener(DigitalActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.changeLockText.setTextColor(activity.resources
					.getColor(R.color.change_lock_text_p));
			break;
		case MotionEvent.ACTION_UP:
			activity.changeLockText.setTextColor(activity.resources
					.getColor(R.color.change_lock_text_n));
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
