/*
 * Keypad for the change-password screen that handles a completed entry in two phases. On the first
 * pass it disables the keypad and starts the confirmation animation with the entry. In repeat mode
 * it compares the entry with the stored first one: a match saves digital mode and the password,
 * and a mismatch shakes the digit row.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.ToastUtil;

class ChangePSWKeypad extends PasswordKeypad {
	final ChangePSWActivity activity;

	ChangePSWKeypad(ChangePSWActivity activity, Context context, View view) {
		super(context, view);
		this.activity = activity;
	}

	@Override
	public void onInputComplete(String pass) {
		if (activity.repeatInput) {
			// With repeat mode on but no first entry recorded, the input is ignored.
			if (activity.lastPass != null) {
				if (activity.lastPass.equals(pass)) {
					/**** 设置解锁模式 ****/
					activity.settings.put(activity.constants.getPwdTypeKey(),
							activity.constants.MODE_DIGITAL);
					/**** 设置锁定密码 ****/
					activity.settings.put(activity.constants.getDigitalValueKey(),
							activity.lastPass);
					// When the saved lock type is 2 and either the call came from the main
					// activity or the new password equals the saved one, the camouflage type is
					// reset to 0 and a notice is shown.
					if (activity.savedLockType == 2
							&& (activity.fromMainActivity || activity.lastPass
									.equals(activity.savedPass))) {
						ToastUtil.show(activity.context3,
								R.string.cfpwd_no_xiaoguo);
						activity.settings.put(activity.constants.getCamouflageTypeKey(), 0);
					}
					// Routing compares simple class names, so fromActivity must be non-null here.
					if (activity.fromActivity.equals(UnLockPwdActivity.class
							.getSimpleName())) {
						activity.initHelper();
					} else if (activity.fromActivity
							.equals(LockChatMainActivity.class.getSimpleName())) {
						activity.settings.put(Settings.getNoPwdLockKey(), false);
						activity.initFields();
					}
				} else {
					Animation shake = AnimationUtils.loadAnimation(
							activity.context3, R.anim.shake);
					activity.digitalNumLayout.startAnimation(shake);
				}
			}
		} else {
			activity.digitalView.setEnabled(false);
			activity.animateToConfirm(pass);
		}
	}
}
