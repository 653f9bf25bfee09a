/*
 * Ends the guide: it sets MyApplication.needsUnlock, starts LockChatMainActivity through the
 * guide's context with the shared intent flags, finishes the guide activity, then applies the
 * left-push transition.
 */
package com.veltanor.lockwechat.mini;

import android.content.Intent;
import android.view.View;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

class GuideCompleteClickListener implements View.OnClickListener {
	final GuideCompleteActivity activity;

	GuideCompleteClickListener(GuideCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		mIntent = new Intent(activity.context, LockChatMainActivity.class);
		MiniHelper.applyIntentFlags(mIntent);
		MyApplication.needsUnlock = true;
		activity.context.startActivity(mIntent);
		activity.activity.finish();
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
