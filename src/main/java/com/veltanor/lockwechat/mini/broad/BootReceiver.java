/*
 * On the boot broadcast, sets a flag, asks MiniHelper to start the lock service with request code
 * 29, then arms the ten-second repeating alarm that drives AlarmeReceiver.
 */
package com.veltanor.lockwechat.mini.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.utils.Logger;

/**
 * 开机广播接收器：启动锁服务并设置重复闹钟
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Static, so it lasts for the process and is false again after the process restarts.
     */
    public static boolean bootCompleted = false;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        bootCompleted = true;
        this.context = context;
        // 启动锁服务
        MiniHelper.startLockServiceWithMode(this.context, 29);

        MiniHelper.scheduleRepeatingAlarm(this.context);

        System.out.println("启动微信锁后台服务");
        Logger.debug("BootReceiver", "启动微信锁后台服务");

    }

}
