/*
 * Numeric keypad for the digital unlock screen that hands each completed entry to the activity's
 * password check, using a caller-chosen button background.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.view.View;

class DigitalKeypad extends PasswordKeypad {
	final DigitalActivity activity;
	DigitalKeypad(DigitalActivity activity, Context context, View rootView, int btnBackground) {
		super(context, rootView, btnBackground);
		this.activity = activity;
	}
	@Override
	public void onInputComplete(String pass) {
			activity.checkPassword(pass);
	}
}
