/*
 * Fires when the 30-minute alarm from MiniHelper.scheduleStatisticsAlarm expires and tells the
 * ProtectManager for this Context to start its upload.
 */
package com.veltanor.lockwechat.mini.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltanor.lockwechat.mini.filecrypt.ProtectManager;

/**
 * 统计广播接收器
 */
public class ServiceStatisticsReceiver extends BroadcastReceiver  {

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        ProtectManager.getInstance(this.context).startUpload();
    }

}
