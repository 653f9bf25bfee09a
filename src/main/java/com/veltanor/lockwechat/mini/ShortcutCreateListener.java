/*
 * Calls the activity's initFields on click, but skips it once activity2 is finishing; no other
 * state is touched here.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class ShortcutCreateListener implements View.OnClickListener {

    final AddShortCutActivity activity;

    ShortcutCreateListener(final AddShortCutActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        if (activity.activity2.isFinishing()) {
            return;
        }

        activity.initFields();
    }
}
