/*
 * Polling loop, run on its own thread by the service, that finds the foreground package and class
 * about every 150 ms and updates the service's entries. When a tracked package is in front in a
 * locked or resumed state, it fills the shared extras and starts an unlock activity. Tracked
 * packages that are not in front are relocked, except the protected package while the delay is on,
 * which moves to DELAYED and starts the service's alarm. The entry loop runs inside a block
 * synchronized on the list, and the thread exits once the service's running flag is false.
 */
package com.veltanor.lockwechat.mini.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Build;

import com.veltanor.lockwechat.mini.MyApplication;
import com.veltanor.utils.Logger;

import java.lang.reflect.Field;
import java.util.List;

class MonitorTask implements Runnable {
    final LockWechatService service;

    MonitorTask(LockWechatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String topClassName;
        String topPckageName;
        int action;
        LockWechatService.AppEntry matchEntry;

        // Checked once per pass, so clearing running stops the thread only after the current pass
        // and its sleep.
        while (service.running) {
            topClassName = null;
            topPckageName = null;
            // On Lollipop and later no activity class is read. topClassName gets either a
            // placeholder or the DeviceAdminAdd name so that the checks below still run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Field field = null;
                try {
                    field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RunningAppProcessInfo foregroundApp = null;
                List<ActivityManager.RunningAppProcessInfo> processes = service.activityManager.getRunningAppProcesses();
                for (RunningAppProcessInfo process : processes) {
                    if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        Integer state = null;
                        try {
                            state = field.getInt(process);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // foreground process whose processState is 2 (top)
                        if (state != null && state == 2) {
                            foregroundApp = process;
                            break;
                        }
                    }
                }
                // If no top process is found, both names stay null and the pass only sleeps.
                if (foregroundApp != null) {
                    topPckageName = foregroundApp.processName;
                    if (topPckageName.contains("com.tencent.mm"))
                        topPckageName = "com.tencent.mm";
                    // With the guard on, the settings app is treated as the DeviceAdminAdd screen,
                    // which the entry loop skips. This app in front leaves topClassName null, so
                    // nothing happens, and any other app ends the guard.
                    if (service.settingsGuard) {
                        if (topPckageName.equals("com.android.settings")) {
                            topClassName = "com.android.settings.DeviceAdminAdd";
                        } else if (!service.packageName.equals(topPckageName)) {
                            service.settingsGuard = false;
                            topClassName = "com.lockwechat.test";
                        }
                    } else {
                        topClassName = "com.lockwechat.test";
                    }
                }
            } else {
                // Before Lollipop, the real top activity class comes from the top task.
                List<ActivityManager.RunningTaskInfo> taskInfo = service.activityManager.getRunningTasks(1);
                if (taskInfo != null && taskInfo.size() > 0) {
                    topPckageName = taskInfo.get(0).topActivity.getPackageName();
                    topClassName = taskInfo.get(0).topActivity.getClassName();
                }
            }

            if (topPckageName != null && topClassName != null) {
                //不锁定自己的包
                if (!service.packageName.equals(topPckageName)) {
                    if (!topClassName.equals("com.android.settings.DeviceAdminAdd")
                            && !topClassName.equals("com.android.settings.MiuiDeviceAdminAdd")) {
                        topClassName.equals("com.android.internal.app.ResolverActivity");
                    }
                    matchEntry = null;

                    synchronized (service.entries) {
                        // Action codes: 0 means no match or a device admin page, 1 means the entry
                        // is unlocked, 2 means launch the unlock screen, 3 means a pending delay
                        // is cancelled.
                        action = 0;
                        for (LockWechatService.AppEntry entry : service.entries) {
                            String pkgName = entry.packageName;
                            int state = entry.state;

                            if (pkgName.equals(topPckageName)) {
                                //判断是否为保护页面
                                if (topClassName.equals("com.android.settings.DeviceAdminAdd") ||
                                        topClassName.equals("com.android.settings.MiuiDeviceAdminAdd")) {
                                    // On a device admin screen the loop stops at once. action
                                    // stays 0 and every entry after this one is left unchanged.
                                    break;
                                } else if (state == LockWechatService.AppEntry.STATE_UNLOCKED) action = 1;
                                else if (state == LockWechatService.AppEntry.STATE_DELAYED) {
                                    // The protected app came back before its alarm fired, so it
                                    // becomes unlocked again and the alarm is cancelled below.
                                    action = 3;
                                    entry.state = LockWechatService.AppEntry.STATE_UNLOCKED;
                                } else if (state == LockWechatService.AppEntry.STATE_RESUMED) action = 2;
                                else action = 2;
                                matchEntry = entry;
                            } else {
                                // Every entry not in front is relocked, except the protected
                                // package while the delay is on. If that package was unlocked it
                                // becomes DELAYED and an alarm for delayMillis starts. Once
                                // DELAYED it is skipped on later passes, so each departure creates
                                // one alarm.
                                if (pkgName.equals("com.tencent.mm") && service.delayEnabled) {
                                    if (state == LockWechatService.AppEntry.STATE_UNLOCKED) {
                                        entry.state = LockWechatService.AppEntry.STATE_DELAYED;
                                        //开始锁定倒计时
                                        service.createAlarm("com.tencent.mm");
                                    }
                                } else entry.state = LockWechatService.AppEntry.STATE_LOCKED;
                            }
                        }
                    }
                    if (action == 3) {
                        //应用回到前台，取消之前的锁定倒计时
                        service.cancelDelayAlarm();
                    } else if (action == 2) {
                        //锁定应用
                        if (matchEntry != null) matchEntry.state = LockWechatService.AppEntry.STATE_RESUMED;

                        Logger.d(service.tag, "topPckageName = " + topPckageName);

                        // Tells the unlock screen which package and class triggered it. putExtras
                        // copies these values into the chosen intent, which is reused across
                        // passes.
                        service.extras.putString("PackageName", topPckageName);
                        service.extras.putString("ClassName", topClassName);
                        MyApplication.needsUnlock = true;

                        try {
                            // Modes 1 and 3 select the other intents only for the protected
                            // package. Every other case uses defaultIntent from onStartCommand.
                            if (topPckageName.equals("com.tencent.mm") && service.lockMode == 1) {
                                service.wechatIntent.putExtras(service.extras);
                                service.startActivity(service.wechatIntent);
                            } else if (topPckageName.equals("com.tencent.mm") && service.lockMode == 3) {
                                service.alternateIntent.putExtras(service.extras);
                                service.startActivity(service.alternateIntent);
                            } else {
                                service.defaultIntent.putExtras(service.extras);
                                service.startActivity(service.defaultIntent);
                            }
                            // Adds 300 ms before the next poll, on top of the usual 150 ms sleep.
                            Thread.sleep(300);
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }
                }
            }
            try {
                Thread.sleep(150);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }
}
