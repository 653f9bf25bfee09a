/*
 * Sets the application's needsUnlock flag, then finishes activity2 and applies the push-right
 * animation as the pending transition for that finish.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class ExitAppListener implements View.OnClickListener {

    final AddShortCutActivity activity;

    ExitAppListener(final AddShortCutActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        MyApplication.needsUnlock = true;
        activity.activity2.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
