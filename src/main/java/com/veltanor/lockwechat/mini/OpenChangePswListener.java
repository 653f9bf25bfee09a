/*
 * Opens ChangePSWActivity from the main screen, but only while digitalLockFlag is false. The extra
 * keyed by that class's simple name carries the caller name, which matches
 * LockChatMainActivity.class.getSimpleName(), the value the change-password fromActivity checks
 * compare against.
 */
package com.veltanor.lockwechat.mini;

import android.content.Intent;
import android.view.View;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

class OpenChangePswListener implements View.OnClickListener {

    final LockChatMainActivity activity;

    OpenChangePswListener(final LockChatMainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        if (!activity.digitalLockFlag) {
            Intent intent = new Intent(activity.appContext, ChangePSWActivity.class);
            intent.putExtra(ChangePSWActivity.class.getSimpleName(), "LockChatMainActivity");

            MiniHelper.applyIntentFlags(intent);

            activity.appContext.startActivity(intent);
            activity.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
