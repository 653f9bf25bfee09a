/*
 * Turns seek bar movement into the lock delay. Each change maps progress 0–100 to an index and
 * saves it, then looks up the matching retry interval, pushes it to the bound lock service and
 * highlights the label. Touch start and end swap the thumb image, and each release starts a
 * SeekBarAnimator thread that snaps the bar to a mark.
 */
package com.veltanor.lockwechat.mini;

import android.os.Build;
import android.os.RemoteException;
import android.widget.SeekBar;

class TimeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final LockChatMainActivity activity;
    /**
     * Index computed by the most recent onProgressChanged.
     */
    int lastProgress;

    TimeSeekBarListener(final LockChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        lastProgress = activity.progressToIndex(progress, 100);

        // The index is saved even when it falls outside retryIntervals; only the update below checks
        // the bounds.
        activity.prefs.put(activity.settings.getDelayValueKey(), lastProgress);// 设置当前时间

        if (lastProgress < activity.settings.retryIntervals.length) {
            activity.delayValue = activity.settings.retryIntervals[lastProgress];

            try {
                // With no bound service, the new delay stays only in the activity. A
                // RemoteException is logged, and the highlight still runs.
                if (activity.lockService != null) {
                    activity.lockService.changeDelay(activity.delayValue);
                }

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        activity.highlightDelayText(lastProgress);

        com.veltanor.utils.Logger.d("LockChatMainActivity", "onProgressChanged=" + lastProgress + ", SeekBarProgress=" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The thumb is swapped only on API level 11 and above.
        if (Build.VERSION.SDK_INT > 10) {
            activity.delaySeekBar.setThumb(activity.resources.getDrawable(R.drawable.btn2_move_p));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (Build.VERSION.SDK_INT > 10) {
            activity.delaySeekBar.setThumb(activity.resources.getDrawable(R.drawable.btn2_move));
            switch (lastProgress) {
                case 0:
                case 1:
                case 2:
                case 3: {
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // Uses a new thread for each release, so the stepping sleeps do not block this callback.
        new Thread(new SeekBarAnimator(this, seekBar)).start();
    }
}
