/*
 * Keypad for setting the digital password: a completed entry goes to onPasswordInput, and each
 * change resets the tip to the set-password prompt in the normal color.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.view.View;

class SetDigitalPasswordView extends PasswordKeypad {
	final GuideSetDigitalActivity activity;

	SetDigitalPasswordView(GuideSetDigitalActivity activity, Context ctx, View pad) {
		super(ctx, pad);
		this.activity = activity;
	}

	@Override
	public void onInputComplete(String pwd) {
		activity.onPasswordInput(pwd);
	}

	@Override
	public void onInputChanged() {
		activity.tipText.setTextColor(activity.resources.getColor(R.color.guide_normal_text));
		activity.tipText.setText(R.string.guide_txt_set_digital_password);
	}
}
