/*
 * Saves the chosen style under shortcutIconStyle on every click, even when activity2 is finishing;
 * only the dialog dismissal is skipped in that case.
 */
package com.veltanor.lockwechat.mini;

import android.app.Dialog;
import android.view.View;

class IconStyleSaveListener implements View.OnClickListener {

    final AddShortCutActivity activity;
    private final int style;
    private final Dialog dialog;

    IconStyleSaveListener(final AddShortCutActivity activity1, int style1, Dialog dialog1) {
        activity = activity1;
        style = style1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        activity.settings.put("shortcutIconStyle", style);
        if (activity.activity2.isFinishing()) {
            return;
        }

        dialog.dismiss();
    }
}
