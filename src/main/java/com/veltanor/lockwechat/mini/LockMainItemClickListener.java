/*
 * Switches the unlock mode from the popup's two entries. Each click re-reads the stored mode,
 * closes the popup and returns if that mode is already active; otherwise it either stores the new
 * mode at once or opens ChangePSWActivity, passing the requested mode.
 */
package com.veltanor.lockwechat.mini;

import android.content.Intent;
import android.view.View;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

class LockMainItemClickListener implements View.OnClickListener {
	final LockChatMainActivity activity;

	LockMainItemClickListener(LockChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		// Read from prefs on every click, so a mode changed elsewhere is seen; defaultLockMode
		// applies when none has been stored.
		activity.lockMode = activity.prefs.getInt(activity.settings.getPwdTypeKey(), activity.settings.defaultLockMode);
		switch (v.getId()) {
			case R.id.layout_lock_digital:
				activity.dismissPopup();
				if (activity.lockMode == activity.settings.MODE_DIGITAL)
					return;
				// A non-empty securityQuestion lets the mode switch with no new password: only the
				// stored type changes and the label is refreshed.
				if (!activity.securityQuestion.equals("")) {
					activity.prefs.putInt(activity.settings.getPwdTypeKey(), activity.settings.MODE_DIGITAL);
					activity.refreshUnlockModeText();
					return;
				}
				mIntent = new Intent(activity.appContext, ChangePSWActivity.class);
				mIntent.putExtra(activity.settings.getPwdTypeKey(), activity.settings.MODE_DIGITAL);
				// The value "LockChatMainActivity" is passed under ChangePSWActivity's simple
				// class name as the key.
				mIntent.putExtra(ChangePSWActivity.class.getSimpleName(), "LockChatMainActivity");
				MiniHelper.applyIntentFlags(mIntent);
				activity.appContext.startActivity(mIntent);
				activity.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case R.id.layout_lock_graphic:
				activity.dismissPopup();
				if (activity.lockMode == activity.settings.MODE_GRAPHIC)
					return;
				// This branch checks securityAnswer instead; when it is non-empty, the graphic
				// mode is stored directly.
				if (!activity.securityAnswer.equals("")) {
					activity.prefs.putInt(activity.settings.getPwdTypeKey(), activity.settings.MODE_GRAPHIC);
					activity.refreshUnlockModeText();
					return;
				}
				mIntent = new Intent(activity.appContext, ChangePSWActivity.class);
				mIntent.putExtra(activity.settings.getPwdTypeKey(), activity.settings.MODE_GRAPHIC);
				mIntent.putExtra(ChangePSWActivity.class.getSimpleName(), "LockChatMainActivity");
				// setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK alone, whereas the
				// digital branch uses applyIntentFlags.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.appContext.startActivity(mIntent);
				activity.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
		}
	}
}
