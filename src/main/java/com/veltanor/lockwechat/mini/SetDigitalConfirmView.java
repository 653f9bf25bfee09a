/*
 * Keypad showing the confirm-password tip. A completed entry goes to the activity's
 * onPasswordInput; any change restores the normal tip and, if done was set, clears it and turns
 * the next button back to its disabled look.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.view.View;

class SetDigitalConfirmView extends PasswordKeypad {
	final GuideSetDigitalActivity activity;

	SetDigitalConfirmView(GuideSetDigitalActivity activity, Context ctx, View pad) {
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
		activity.tipText.setText(R.string.guide_txt_sure_digital_password);

		if (activity.done) {
			activity.done = false;
			activity.nextButton.setBackgroundResource(R.drawable.guide_next_disclick_icon);
			activity.nextTextButton.setTextColor(activity.resources.getColor(R.color.guide_normal_disclick_text));
		}
	}
}
