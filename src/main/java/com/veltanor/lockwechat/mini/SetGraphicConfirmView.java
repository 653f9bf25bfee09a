/*
 * Pattern pad showing the confirm-pattern tip; it leaves the check to the activity's checkPattern
 * and uses the pattern callbacks to drive the tip text and the repeatPad line color. Starting a
 * pattern also clears done and turns the next button back to its disabled look.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

class SetGraphicConfirmView extends GraphicLockView {
	final GuideSetGraphicActivity activity;

	SetGraphicConfirmView(GuideSetGraphicActivity activity, Activity act, View root, int[] ids, ImageView imageView) {
		super(act, root, ids, imageView);
		this.activity = activity;
	}

	@Override
	public boolean checkPassword(String pattern) {
		return activity.checkPattern(pattern);
	}

	@Override
	public void onPatternStarted() {
		// setLineColor only updates lineColor; GraphicLockView copies it into its paint when a
		// pattern starts and again when a rejected path is redrawn.
		int color = activity.resources.getColor(R.color.change_psw_graphy_down);
		activity.repeatPad.setLineColor(color);
		activity.tipText.setTextColor(activity.resources.getColor(R.color.guide_normal_text));
		activity.tipText.setText(R.string.guide_txt_sure_graphic_password);

		if (activity.done) {
			activity.done = false;
			activity.nextButton.setBackgroundResource(R.drawable.guide_next_disclick_icon);
			activity.nextTextButton.setTextColor(activity.resources.getColor(R.color.guide_normal_disclick_text));
		}
	}

	@Override
	public void onPatternChanged(String pattern) {
		activity.tipText.setText(R.string.touchmove_tips);
	}

	@Override
	public void onPatternEnded() {
		// The up color set here is the one WrongPatternRunnable uses when it redraws a rejected
		// path.
		int color = activity.resources.getColor(R.color.change_psw_graphy_up);
		activity.repeatPad.setLineColor(color);
	}
}
