/*
 * Screen-event listener for the service. Screen off relocks every entry, cancels any delay alarm
 * and stops the polling thread; user presence starts a new thread if the loop was stopped.
 */
package com.veltanor.lockwechat.mini.service;

import com.veltanor.lockwechat.mini.settings.ActivityHelper;

class ServiceCallback implements ActivityHelper.ActivityHelperListener {
    final LockWechatService service;

    ServiceCallback(LockWechatService service) {
        this.service = service;
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    public void onUserPresent() {
        if (!service.running) {
            service.running = true;
            service.startMonitorThread();
        }
    }

    @Override
    public void onScreenOff() {
        // Holds the list lock so the monitor thread never walks a half-updated list.
        synchronized (service.entries) {
            for (LockWechatService.AppEntry entry : service.entries) {
                entry.state = LockWechatService.AppEntry.STATE_LOCKED;
            }
        }
        service.cancelDelayAlarm();

        service.running = false;
    }
}
