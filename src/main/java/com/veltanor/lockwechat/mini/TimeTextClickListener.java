/*
 * Moves the delay seek bar to a fixed index taken from currentDelayIndex at construction and
 * converted to 0–100 progress. Later changes to currentDelayIndex do not affect it, and the
 * progress change goes on to the bar's change listener, if any.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class TimeTextClickListener implements View.OnClickListener {

    final LockChatMainActivity activity;
    int timeValue;

    TimeTextClickListener(final LockChatMainActivity activity1) {
        activity = activity1;
        timeValue = activity.currentDelayIndex;
    }

    @Override
    public void onClick(View v) {
        int progress = activity.indexToProgress(timeValue, 100);

        activity.delaySeekBar.setProgress(progress);

        com.veltanor.utils.Logger.d("LockChatMainActivity", "mSeekBarTime setOnClickListener=" + timeValue);
    }
}
