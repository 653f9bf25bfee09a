/*
 * Starts the lock service on a new thread; the Context goes into a package-visible field that
 * StartServiceTask reads from that thread.
 */
package com.veltanor.lockwechat.mini.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 开机自启广播接收器
 */
public class StartAutomaticallyReceiver extends BroadcastReceiver {

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        new Thread(new StartServiceTask(this)).start();
    }

}
