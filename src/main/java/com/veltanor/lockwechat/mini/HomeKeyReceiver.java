/*
 * Listens for the system-dialogs-closed broadcast. When its reason extra says home key or recent
 * apps, it finishes every activity the application tracks.
 */
package com.veltanor.lockwechat.mini;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class HomeKeyReceiver extends BroadcastReceiver {

    final MyApplication application;
    /**
     * These are the extra name and the reason values carried by ACTION_CLOSE_SYSTEM_DIALOGS; they
     * are plain instance fields, not constants.
     */
    String REASON_EXTRA = "reason";
    String REASON_HOME_KEY = "homekey";
    String REASON_RECENT_APPS = "recentapps";

    HomeKeyReceiver(MyApplication myApplication) {
        application = myApplication;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(REASON_EXTRA);
            // TextUtils.equals treats a missing reason (null) as no match, so such broadcasts fall
            // through both branches and are ignored.
            if (TextUtils.equals(reason, REASON_HOME_KEY)) {
                // home键处理方法
                MyApplication.getInstance().finishAllActivities();
            } else if (TextUtils.equals(reason, REASON_RECENT_APPS)) {
                // home 键长按 响应方法
                MyApplication.getInstance().finishAllActivities();
            }
        }
    }
}
