/*
 * Timer task that, on every scheduled tick, starts a new EncryptCheckThread built from the
 * ProtectManager instance obtained with the owning service as context.
 */
package com.veltanor.lockwechat.mini.service;

import com.veltanor.lockwechat.mini.filecrypt.EncryptCheckThread;
import com.veltanor.lockwechat.mini.filecrypt.ProtectManager;

import java.util.TimerTask;

class CheckTimerTask extends TimerTask {
    final LockWechatService service;

    CheckTimerTask(LockWechatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        new EncryptCheckThread(ProtectManager.getInstance(service)).start();
    }
}
