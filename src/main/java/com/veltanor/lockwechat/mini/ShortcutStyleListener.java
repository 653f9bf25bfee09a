/*
 * Opens the icon-style dialog preset to the saved shortcutIconStyle, or to 0 when none is saved,
 * unless activity2 is finishing.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class ShortcutStyleListener implements View.OnClickListener {

    final AddShortCutActivity activity;

    ShortcutStyleListener(final AddShortCutActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        if (activity.activity2.isFinishing()) {
            return;
        }

        activity.showIconDialog(activity.settings.get("shortcutIconStyle", 0));
    }
}
