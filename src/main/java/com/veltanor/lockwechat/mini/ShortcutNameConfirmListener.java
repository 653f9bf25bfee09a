/*
 * Sends the typed shortcut name to the activity's handler as message code 2 and closes the dialog,
 * doing neither once activity2 is finishing.
 */
package com.veltanor.lockwechat.mini;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

class ShortcutNameConfirmListener implements View.OnClickListener {

    final AddShortCutActivity activity;
    private final Dialog dialog;
    private final EditText nameInput;

    ShortcutNameConfirmListener(AddShortCutActivity activity1, EditText editText, Dialog dialog1) {
        activity = activity1;
        nameInput = editText;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        if (activity.activity2.isFinishing()) {
            return;
        }

        Message message = activity.handler.obtainMessage();
        // The text is turned into a String at click time, so later edits do not change it; an
        // empty field sends an empty string.
        message.obj = nameInput.getText().toString();
        message.what = 2;
        activity.handler.sendMessage(message);
        dialog.dismiss();
    }
}
