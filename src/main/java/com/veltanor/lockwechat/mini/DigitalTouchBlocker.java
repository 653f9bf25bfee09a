/*
 * Touch listener that consumes every event by returning true, so the view it is set on never
 * handles touches itself.
 */
package com.veltanor.lockwechat.mini;

import android.view.MotionEvent;
import android.view.View;

class DigitalTouchBlocker implements View.OnTouchListener {
	final GuideSetDigitalActivity activity;

	DigitalTouchBlocker(GuideSetDigitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
