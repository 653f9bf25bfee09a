/*
 * Animation callback that makes the activity's confirm layout visible once an animation ends;
 * start and repeat events are ignored.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;
import android.view.animation.Animation;

/**
 * 确认密码的布局滑入后保持显示
 */
class DigitalHideListener implements Animation.AnimationListener {
	final GuideSetDigitalActivity activity;

	DigitalHideListener(GuideSetDigitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Set only at the end, so the confirm layout stays shown after its slide-in rather than
		// before it.
		activity.repeatLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
