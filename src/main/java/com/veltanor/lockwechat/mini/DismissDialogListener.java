/*
 * Dismisses the given dialog on click, but does nothing once the host's activity2 is finishing, so
 * no dismiss is attempted on a closing window.
 */
package com.veltanor.lockwechat.mini;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final AddShortCutActivity activity;
    private final Dialog dialog;

    DismissDialogListener(final AddShortCutActivity activity1, Dialog dialog1) {
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        if (activity.activity2.isFinishing()) {
            return;
        }

        dialog.dismiss();
    }
}
