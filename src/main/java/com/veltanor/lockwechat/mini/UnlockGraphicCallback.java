/*
 * Connects the unlock pattern view to the unlock screen. A finished pattern is checked by the
 * activity, and the result is reported to onUnlockStateChanged before being returned. Pattern
 * start and each change vibrate when lockEnabled is set, and the line colour follows the trail
 * setting.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.veltanor.lockwechat.mini.settings.VibratorHelper;

class UnlockGraphicCallback extends GraphicLockView {

    final UnLockPwdActivity activity;
    private final long[] vibratePattern;

    UnlockGraphicCallback(final UnLockPwdActivity activity1, Activity hostActivity, View view, int[] ids, ImageView imageView, long[] vibratePattern) {
        super(hostActivity, view, ids, imageView);

        this.activity = activity1;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean checkPassword(String s) {

        boolean flag = activity.checkPassword(s);

        activity.onUnlockStateChanged(flag);

        return flag;
    }

    @Override
    public void onPatternStarted() {
        // With the trail off, the line is drawn fully transparent, hiding the pattern as it is
        // traced.
        int color = activity.trailEnabled ? activity.resources.getColor(R.color.default_graphy_c) : Color.argb(0, 0, 0, 0);
        activity.passwordPanel.setLineColor(color);

        if (activity.lockEnabled) {
            VibratorHelper.vibratePattern(activity.activity, vibratePattern, false);
        }
    }

    @Override
    public void onPatternChanged(String text) {
        if (activity.lockEnabled) {
            VibratorHelper.vibratePattern(activity.activity, vibratePattern, false);
        }
    }

    @Override
    public void onPatternEnded() {
        // The colour is reset to the up colour at every pattern end, whatever trailEnabled is.
        int color = activity.resources.getColor(R.color.change_psw_graphy_up);
        activity.passwordPanel.setLineColor(color);
    }
}
