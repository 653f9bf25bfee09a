/*
 * Unless activity2 is finishing, sends message code 1 to the activity's handler and closes the
 * dialog; ShortcutNameConfirmListener uses code 2 to deliver a name.
 */
package com.veltanor.lockwechat.mini;

import android.app.Dialog;
import android.view.View;

class ShortcutConfirmListener implements View.OnClickListener {

    final AddShortCutActivity activity;
    private final Dialog dialog;

    ShortcutConfirmListener(final AddShortCutActivity activity1, Dialog dialog1) {
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        if (activity.activity2.isFinishing()) {
            return;
        }

        activity.handler.sendEmptyMessage(1);
        dialog.dismiss();
    }
}
