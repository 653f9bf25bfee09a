/*
 * When the keypad reports a complete entry, asks the activity to check it and passes the result to
 * onUnlockStateChanged; unlike the pattern callback, nothing is returned.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.view.View;

class UnlockPwdCallback extends PasswordKeypad {

    final UnLockPwdActivity activity;

    UnlockPwdCallback(final UnLockPwdActivity activity1, Context context, View view) {
        super(context, view);
        activity = activity1;
    }

    @Override
    public void onInputComplete(String s) {
        boolean flag = activity.checkPassword(s);

        activity.onUnlockStateChanged(flag);
    }
}
