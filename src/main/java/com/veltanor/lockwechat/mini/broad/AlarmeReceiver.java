/*
 * Handles each tick of the repeating alarm that MiniHelper.scheduleRepeatingAlarm aims at this
 * class by asking MiniHelper to start the lock service with request code 28.
 */
package com.veltanor.lockwechat.mini.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

/**
 * Alarm广播接收器，用于定时启动服务
 */
public class AlarmeReceiver extends BroadcastReceiver {

    private Context context;
    
    // 每过十秒SystemClock.elapsedRealtime()收到消息
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        MiniHelper.startLockServiceWithMode(context, 28);
    }

}
