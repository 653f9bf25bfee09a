/*
 * Waits 100 ms, then asks the bound lock service to resumeEntry. The null check runs after the
 * wait, and any exception, including interruption, is only printed.
 */
package com.veltanor.lockwechat.mini;

class UnlockDelayThread extends Thread {

    final UnLockPwdActivity activity;

    UnlockDelayThread(final UnLockPwdActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100L);
            if (activity.lockServiceHelper != null) {
                activity.lockServiceHelper.resumeEntry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
