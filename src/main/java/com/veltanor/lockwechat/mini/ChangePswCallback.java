/*
 * Drives the two-pass pattern change. The first pattern is checked for length and handed to the
 * activity for confirmation, and the second must match it before it is saved as the graphic
 * password. The activity's fromActivity name then picks the follow-up step. The line colour and
 * tip text follow the pattern's start, end and changes.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.ToastUtil;

class ChangePswCallback extends GraphicLockView {

	final ChangePSWActivity activity;

	ChangePswCallback(final ChangePSWActivity activity1,
			final Activity activity2, View parentView, int[] ids,
			ImageView xImageView) {
		super(activity2, parentView, ids, xImageView);
		activity = activity1;
	}

	@Override
	public boolean checkPassword(String graphypassword) {
		boolean flag = false;

		// Confirmation pass: lastPass holds the first pattern and must be non-null here for equals
		// to work.
		if (activity.repeatInput) {
			if (activity.lastPass.equals(graphypassword)) {
				flag = true;
				activity.tipText.setText(R.string.change_graphic_pwd_success);
				activity.settings.put(activity.constants.getPwdTypeKey(),
						activity.constants.MODE_GRAPHIC);// 设置当前的密码类型
				activity.settings.put(activity.constants.getGraphicPwdKey(), activity.lastPass);// 设置当前的密码

				// Lock type 2 is switched off, with its camouflage type reset to 0 and a toast,
				// when coming from the main screen or when the new pattern equals savedPass.
				if (activity.savedLockType == 2
						&& (activity.fromMainActivity || activity.lastPass
								.equals(activity.savedPass))) {
					ToastUtil.show(activity.context3, R.string.cfpwd_no_xiaoguo);
					activity.settings.put(activity.constants.getCamouflageTypeKey(), 0);
				}
				
				if (activity.fromActivity.equals(UnLockPwdActivity.class
						.getSimpleName())) {
					activity.initHelper();
				} else if (activity.fromActivity
						.equals(LockChatMainActivity.class.getSimpleName())) {
					// Only the main-screen path clears the no-password-lock flag.
					activity.settings.put(Settings.getNoPwdLockKey(), false);
					activity.initFields();
				}
			} else {
				flag = false;
				activity.tipText.setText(R.string.pwd_need_match_1);
			}
		} else {// 第一次密码设置
			int length = graphypassword.length();
			// A pattern string of 1 to 3 characters, for example "123", is rejected with a tip and
			// flag stays false.
			if (length < 4) {// 少于四个点
				flag = false;
				activity.tipText
						.setText(R.string.graphic_less_four_point);
			} else {
				flag = true;
				activity.animateToConfirm(graphypassword);
			}
		}

		return flag;
	}

	@Override
	public void onPatternStarted() {
		activity.patternView.setLineColor(activity.resources
				.getColor(R.color.change_psw_graphy_down));
	}

	@Override
	public void onPatternEnded() {
		activity.patternView.setLineColor(activity.resources
				.getColor(R.color.change_psw_graphy_up));
	}

	@Override
	public void onPatternChanged(String value) {
	    activity.tipText.setText(R.string.touchmove_tips);
	}
}
