/*
 * Logs each delayed-alarm broadcast and passes the unchanged Intent to the PicObserverHub
 * singleton; the receiver does no filtering and keeps no state.
 */
package com.veltanor.lockwechat.mini.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltanor.lockwechat.mini.filecrypt.PicObserverHub;
import com.veltanor.utils.Logger;

/**
 * 延时闹钟广播接收器，将收到的广播交给PicObserverHub处理
 */
public class AlarmeDelayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("AlarmeDelayReceiver", "AlarmeDelayReceiver");
        PicObserverHub.getInstance().dispatchEvent(intent);
    }

}
