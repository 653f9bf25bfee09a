/*
 * Keeps the unlock screen's lockServiceHelper in step with the lock service binding. On connect it
 * is set and passed the activity's isItself value through setSettingsGuard; on disconnect it is
 * cleared to null, so callers such as UnlockDelayThread skip it.
 */
package com.veltanor.lockwechat.mini;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.veltanor.lockwechat.mini.service.ILockService;

class UnlockServiceConnection implements ServiceConnection {

    final UnLockPwdActivity activity;

    UnlockServiceConnection(final UnLockPwdActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // The proxy is stored before setSettingsGuard, so it is set even if that call throws.
        activity.lockServiceHelper = ILockService.Stub.asInterface(ibinder);

        try {
            activity.lockServiceHelper.setSettingsGuard(activity.isItself);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        // Android calls this when the hosting process is lost, not on a normal unbind.
        activity.lockServiceHelper = null;
    }
}
