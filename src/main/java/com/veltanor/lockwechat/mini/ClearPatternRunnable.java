/*
 * Resets the pattern view held by the given WrongPatternRunnable, clearing its drawn path, circle
 * states and recorded code.
 */
package com.veltanor.lockwechat.mini;

class ClearPatternRunnable implements Runnable {
	final WrongPatternRunnable wrongRunnable;

	ClearPatternRunnable(WrongPatternRunnable wrongRunnable) {
		this.wrongRunnable = wrongRunnable;
	}

	@Override
	public void run() {
		wrongRunnable.patternView.reset();
	}
}
