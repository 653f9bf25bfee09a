/*
 * Pattern pad for setting the graphic password: it leaves the check to the activity's
 * checkPattern, shows the set-pattern tip when drawing starts and the move tip while it changes,
 * and switches firstPad's line color between the down and up colors.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

class SetGraphicPasswordView extends GraphicLockView {
	final GuideSetGraphicActivity activity;

	SetGraphicPasswordView(GuideSetGraphicActivity activity, Activity act, View root, int[] ids, ImageView imageView) {
		super(act, root, ids, imageView);
		this.activity = activity;
	}

	@Override
	public boolean checkPassword(String pattern) {
		return activity.checkPattern(pattern);
	}

	@Override
	public void onPatternStarted() {
		// The down color only reaches the stroke once GraphicLockView copies lineColor into a new
		// paint.
		int color = activity.resources.getColor(R.color.change_psw_graphy_down);
		activity.firstPad.setLineColor(color);
		activity.tipText.setTextColor(activity.resources.getColor(R.color.guide_normal_text));
		activity.tipText.setText(R.string.guide_txt_set_graphic_password);
	}

	@Override
	public void onPatternChanged(String pattern) {
		activity.tipText.setText(R.string.touchmove_tips);
	}

	@Override
	public void onPatternEnded() {
		int color = activity.resources.getColor(R.color.change_psw_graphy_up);
		activity.firstPad.setLineColor(color);
	}
}
