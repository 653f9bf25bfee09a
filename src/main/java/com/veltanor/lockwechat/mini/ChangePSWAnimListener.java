/*
 * Drives the switch from first password entry to the confirmation entry on the change-password
 * screen, using the animation's start and end callbacks. At start it reloads the activity's state
 * from an Intent marked as repeat input and rebuilds the views. At end it hides the first-entry
 * tip and layout plus the animated view, and re-enables the keypad that the first entry disabled.
 */
package com.veltanor.lockwechat.mini;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChangePSWAnimListener implements Animation.AnimationListener {
	final ChangePSWActivity activity;
	private final View view;

	ChangePSWAnimListener(ChangePSWActivity activity, View view) {
		this.activity = activity;
		this.view =view;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		// 以重复输入模式重新初始化界面
		Intent repeatIntent = new Intent(activity.context3, ChangePSWActivity.class);
		if (activity.extras != null) {
			repeatIntent.putExtras(activity.extras);
		}
		repeatIntent.putExtra("repeat_input", true);
		repeatIntent.putExtra(activity.constants.getPwdTypeKey(), activity.lockType);
		repeatIntent.putExtra("lastPassExtra", activity.newPass);
		repeatIntent.putExtra(activity.tag, activity.fromActivity);
		activity.readIntent(repeatIntent);
		activity.setupViews();
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		TextView tvFirstTip = (TextView) activity
				.findViewById(R.id.frist_change_tip_text);
		LinearLayout secretLayout  = (LinearLayout)activity.findViewById(R.id.frist_secret_layout);
		// 8 is View.GONE, so these views stop taking layout space.
		tvFirstTip.setVisibility(8);
		secretLayout.setVisibility(8);
		view.setVisibility(8);
		if (activity.digitalView != null) {
			activity.digitalView.setEnabled(true);
		}
	}
}
