/*
 * Opens UPIconActivity when clicked, starting it through the activity's appContext rather than
 * through the activity itself.
 */
package com.veltanor.lockwechat.mini;

import android.content.Intent;
import android.view.View;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

class IconPickerClickListener implements View.OnClickListener {
	final LockChatMainActivity activity;

	IconPickerClickListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses the shared intent flags, and applies a left-push transition on activity.
		Intent intent = new Intent(activity.appContext, UPIconActivity.class);
		MiniHelper.applyIntentFlags(intent);
		activity.appContext.startActivity(intent);
		activity.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
