/*
 * Animation callback that takes the activity's first pattern layout out of view once an animation
 * ends; start and repeat events do nothing.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;
import android.view.animation.Animation;

/**
 * 移到绘制确认图案后隐藏第一次绘制的布局
 */
class GraphicShowListener implements Animation.AnimationListener {
	final GuideSetGraphicActivity activity;

	GraphicShowListener(GuideSetGraphicActivity activity) {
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
