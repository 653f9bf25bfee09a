/*
 * Animation callback that takes the activity's first-entry layout out of view once an animation
 * ends; start and repeat events do nothing.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;
import android.view.animation.Animation;

/**
 * 移到输入确认密码后隐藏第一次输入的布局
 */
class DigitalShowListener implements Animation.AnimationListener {
	final GuideSetDigitalActivity activity;

	DigitalShowListener(GuideSetDigitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the layout also stops taking up space.
		activity.firstLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
