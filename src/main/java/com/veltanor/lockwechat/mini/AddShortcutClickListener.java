package com.veltanor.lockwechat.mini;

import android.content.Intent;
import android.view.View;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

class AddShortcutClickListener implements View.OnClickListener {
	final LockChatMainActivity activity;

	AddShortcutClickListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started through appContext with the shared flags, and the transition is applied on
		// activity.
		Intent mIntent = new Intent(activity.appContext, AddShortCutActivity.class);
		MiniHelper.applyIntentFlags(mIntent);
		activity.appContext.startActivity(mIntent);
		activity.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
