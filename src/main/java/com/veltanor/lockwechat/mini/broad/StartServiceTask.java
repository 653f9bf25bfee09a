/*
 * Runnable that reads the Context stored on StartAutomaticallyReceiver and calls
 * MiniHelper.startLockService, which uses request code 0.
 */
package com.veltanor.lockwechat.mini.broad;

import com.veltanor.lockwechat.mini.settings.MiniHelper;

/**
 * 启动服务线程任务
 */
class StartServiceTask implements Runnable {

    final StartAutomaticallyReceiver receiver;

    StartServiceTask(StartAutomaticallyReceiver receiver) {
        this.receiver = receiver;

    }

    @Override
    public void run() {
        MiniHelper.startLockService(receiver.context);
    }

}
