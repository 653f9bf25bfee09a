package com.veltanor.lockwechat.mini.service;

import java.util.TimerTask;

class CheckTimerTask extends TimerTask {
    final LockWechatService service;

    CheckTimerTask(LockWechatService service) {
        this.service = service;
    }

    @Override
    public void run() {
    }
}
