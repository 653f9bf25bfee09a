/*
 * Delayed action posted by the click listener that empties the keypad's input and resets every
 * digit circle.
 */
package com.veltanor.lockwechat.mini;

class KeypadResetRunnable implements Runnable {
	final KeypadClickListener clickListener;
	KeypadResetRunnable(KeypadClickListener clickListener) {
		this.clickListener = clickListener;
	}
	public void run() {
		clickListener.keypad.clear();
	}
}
