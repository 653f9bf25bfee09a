/*
 * Opens the main activity's popup on any click; the clicked view itself is not examined.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

class LockChatActionListener implements View.OnClickListener {

    final LockChatMainActivity activity;

    LockChatActionListener(final LockChatMainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup();
    }
}
