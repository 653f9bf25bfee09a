/*
 * Background service that keeps a list of package entries, each with a lock state, and shares it
 * with MonitorTask, which polls the foreground app. onCreate builds the shared state, registers
 * for observer events and seeds the list with wechatPackage. It marks that package unlocked if it
 * is already in front, then starts the polling thread and a periodic check timer. onStartCommand
 * reloads settings and builds the unlock intent. Local calls, binder calls, the monitor thread and
 * screen callbacks all change the entry list. An optional delay sets an alarm when the protected
 * app leaves the front, and onEvent relocks the package named in an incoming Intent and cancels
 * that alarm.
 */
package com.veltanor.lockwechat.mini.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.veltanor.lockwechat.mini.UnLockPwdActivity;
import com.veltanor.lockwechat.mini.broad.AlarmeDelayReceiver;
import com.veltanor.lockwechat.mini.filecrypt.PicObserverHub;
import com.veltanor.lockwechat.mini.filecrypt.ProtectManager;
import com.veltanor.lockwechat.mini.settings.ActivityHelper;
import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;
import com.veltanor.utils.observer.EventObserver;
import com.veltanor.utils.observer.ObserverManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LockWechatService extends Service implements EventObserver {
    final String tag = LockWechatService.class.getSimpleName();
    private final IBinder binder = new ServiceBinder();
    private boolean pendingStart;
    private Context context;
    private Settings settingsStore;
    private SharedPrefs settingsHelper;
    private ObserverManager observerManager;
    private boolean settingsEnabled;
    private ActivityHelper screenMonitor;
    /**
     * Loop flag that MonitorTask reads from another thread. Clearing it ends the loop at its next
     * check, and ServiceCallback sets it again before starting a new thread.
     */
    boolean running = true;
    /**
     * While true, MonitorTask treats the settings app as the DeviceAdminAdd screen. MonitorTask
     * clears it as soon as a package other than this app or settings reaches the front.
     */
    boolean settingsGuard;
    ActivityManager activityManager;
    /**
     * Shared with the monitor thread, binder threads and screen callbacks, which synchronize on
     * this list object while walking or changing it.
     */
    List<AppEntry> entries;
    final private String wechatPackage = "com.tencent.mm";
    /**
     * Camouflage type read from settings. For the protected package, MonitorTask launches
     * wechatIntent when it is 1 and alternateIntent when it is 3, and defaultIntent in all other
     * cases.
     */
    int lockMode;
    public static boolean enabled;
    /**
     * Delay in milliseconds before the alarm after the protected app leaves the front. It is
     * filled from Settings.retryIntervals by index, or set directly by openDelay and changeDelay.
     */
    private int delayMillis;
    boolean delayEnabled;
    private final int MODE_0 = 0;
    private final int MODE_1 = 1;
    private final int MODE_2 = 2;
    private final int MODE_3 = 3;
    private PendingIntent alarmIntent;
    private AlarmManager alarmManager;
    private final String ALARM_PACKAGE_EXTRA = "alram_package";
    /**
     * Bundle reused across lock events. MonitorTask overwrites its PackageName and ClassName on
     * each event before copying it into the launch intent.
     */
    Bundle extras;
    /**
     * This app's own package, which MonitorTask never locks.
     */
    String packageName;
    Intent wechatIntent;
    Intent defaultIntent;
    Intent alternateIntent;

    @Override
    public void onCreate() {
        // init must run first, because it creates the entry list, the activity manager and the
        // settings objects that the following calls and onStartCommand use.
        init();
        initMonitor();
        checkForeground();

        startMonitorThread();

        // Cancelling before scheduling ensures no earlier timer or task is left running when the
        // new ones are made.
        stopCheckTimer();
        startCheckTimer();
        ProtectManager.getInstance(context).startUpload();

        System.out.println("启动微信锁后台服务");
        Log.e(tag, "启动微信锁后台服务");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.e(tag, "onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(tag, "onStartCommand");

        // The service stops itself unless the protect setting (default true) and the password-lock
        // setting (default false) are both on. The rest of this call still runs.
        Boolean needLockWechat = settingsHelper.getBoolean(settingsStore.getProtectAppKey(), true);
        Boolean isEnable = settingsHelper.getBoolean(settingsStore.getSetPasswordLockKey(), false);
        if (!(isEnable && needLockWechat)) {
            stopSelf();
        }
        // Only the first start after init that carries an intent clears pendingStart, so later
        // starts skip this block.
        if (pendingStart && intent != null) {
            final int startType = intent.getIntExtra("SERVICE_START", 0);
            if (startType != 29) {
            }
            pendingStart = false;
        }

        // The settings app is added to or removed from the entries on every start command.
        // addEntry ignores a duplicate and removeEntry ignores an absent name, so repeated starts
        // are harmless.
        settingsEnabled = settingsHelper.getBoolean(settingsStore.getOpenSettingsKey(), false);
        if (settingsEnabled) {
            addEntry("com.android.settings");
        } else {
            removeEntry("com.android.settings");
        }

        delayEnabled = settingsHelper.getBoolean(settingsStore.getDelaySetKey(), false);
        int delayIndex = settingsHelper.getInt(settingsStore.getDelayValueKey(), 0);
        // An index at or past the end of retryIntervals leaves delayMillis unchanged. For example,
        // with a three-element array, index 3 keeps the previous value, which is 0 before any
        // other assignment.
        if (delayIndex < settingsStore.retryIntervals.length) {
            delayMillis = settingsStore.retryIntervals[delayIndex];
        }

        lockMode = settingsHelper.getInt(settingsStore.getCamouflageTypeKey(), 0);

        // The default unlock intent targets UnLockPwdActivity in this package. It needs
        // FLAG_ACTIVITY_NEW_TASK because it is started from a service context rather than an
        // activity.
        defaultIntent = new Intent();
        defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MiniHelper.applyIntentFlags(defaultIntent);
        defaultIntent.setClassName(this.getPackageName(),
                UnLockPwdActivity.class.getName());

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which the pendingStart check allows.
        return START_STICKY;
    }

    public void init() {
        context = LockWechatService.this;
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        settingsStore = Settings.getInstance();
        settingsHelper = SharedPrefs.getInstance(LockWechatService.this);
        running = true;
        // Lets onStartCommand tell the first start after creation apart from later ones.
        pendingStart = true;

        extras = new Bundle();
        packageName = context.getPackageName();

        observerManager = PicObserverHub.getInstance();
        // Registers for onEvent callbacks; onDestroy unregisters under a null check.
        observerManager.register(this);

        entries = new ArrayList<AppEntry>();
        // wechatPackage always begins in the locked state.
        addEntry(wechatPackage);

        // Below SDK 18 the service runs in the foreground with an empty notification, and
        // onDestroy removes it under the same check.
        if (Build.VERSION.SDK_INT < 18)
            startForeground(273, new Notification());
    }

    //开启监听程序
    private void initMonitor() {
        MiniHelper.scheduleRepeatingAlarm(getApplicationContext());
        initScreenMonitor();
    }

    private void initScreenMonitor() {
        screenMonitor = new ActivityHelper(context);
        screenMonitor.setListener(new ServiceCallback(this));
    }

    /**
     * Finds the top app once at startup and, if it is wechatPackage, marks that entry unlocked.
     * The monitor's first pass then takes no action for an app that is already open.
     */
    private void checkForeground() {
        String pkgName = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field field = null;
            try {
                // processState is read reflectively. If the lookup fails, field stays null.
                field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            RunningAppProcessInfo foregroundApp = null;
            // Takes the first process that has foreground importance and a processState of 2, and
            // stops scanning there.
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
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
            if (foregroundApp != null) {
                pkgName = foregroundApp.processName;
                // Any process name containing the protected package string, such as a sub-process
                // with a ':' suffix, is folded back to wechatPackage.
                if (pkgName.contains("com.tencent.mm"))
                    pkgName = wechatPackage;
            }
        } else {
            // Before Lollipop, the package comes directly from the top task's activity.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks != null && tasks.size() > 0) {
                pkgName = tasks.get(0).topActivity.getPackageName();
            }
        }
        if (pkgName != null && pkgName.equals(wechatPackage)) {
            markForeground(pkgName);
        }
    }

    final void startMonitorThread() {
        new Thread(new MonitorTask(this)).start();
    }


    //创建闹钟
    final void createAlarm(String packageName) {
        Logger.i(tag, "createAlarm");

        Intent alarmInt = new Intent(context, AlarmeDelayReceiver.class);
        alarmInt.putExtra(ALARM_PACKAGE_EXTRA, packageName);
        // Request code 1 with the same target yields a PendingIntent matching an earlier one, and
        // setting an alarm with a matching PendingIntent replaces the previous alarm instead of
        // adding a second.
        alarmIntent = PendingIntent.getBroadcast(context, 1, alarmInt, 0);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake the device. For example, with
        // delayMillis at 30000 the alarm fires about 30 seconds after this call.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMillis, alarmIntent);
    }

    /**
     * Adds the package in the locked state unless an entry with that name already exists, so
     * repeated calls leave a single entry.
     */
    public void addEntry(String packageName) {
        synchronized (entries) {
            boolean found = false;
            for (AppEntry i : entries) if (packageName.equals(i.packageName)) found = true;
            if (!found) {
                AppEntry entry = new AppEntry();
                entry.packageName = packageName;
                entry.state = AppEntry.STATE_LOCKED;
                entries.add(entry);
            }
        }
    }

    public void removeEntry(String packageName) {
        synchronized (entries) {
            // Breaking right after remove keeps the for-each iterator from advancing over a list
            // that has just been modified. Only the first match is removed.
            for (AppEntry i : entries) if (packageName.equals(i.packageName)) {
                entries.remove(i);
                break;
            }
        }
    }

    /**
     * Marks the first entry for this package unlocked; an unknown package is ignored.
     */
    public void markForeground(String packageName) {
        synchronized (entries) {
            for (AppEntry i : entries) if (packageName.equals(i.packageName)) {
                i.state = AppEntry.STATE_UNLOCKED;
                break;
            }
        }
    }

    /**
     * Moves only the first unlocked entry, whatever its package, to the resumed state.
     */
    public void markResumed() {
        synchronized (entries) {
            for (AppEntry i : entries) if (i.state == AppEntry.STATE_UNLOCKED) {
                i.state = AppEntry.STATE_RESUMED;
                break;
            }
        }
    }

    @Override
    public void onEvent(Object object) {
        Logger.d(tag, "onObserChange");

        if (object != null && object instanceof Intent) {
            Intent extras = (Intent) object;
            String pkgName = extras.getStringExtra(ALARM_PACKAGE_EXTRA);
            for (AppEntry i : entries) if (pkgName.equals(i.packageName)) {
                i.state = AppEntry.STATE_LOCKED;
                break;
            }
        }
        cancelDelayAlarm();
    }

    //取消锁定程序方法
    final void cancelDelayAlarm() {
        // Acts only when this service has an alarm pending. It clears both references, so later
        // calls and changeDelay see no pending alarm.
        if (alarmManager != null && alarmIntent != null) {
            Logger.i(tag, "cancleDelayAlarm");
            alarmManager.cancel(alarmIntent);
            alarmManager = null;
            alarmIntent = null;
        }
    }

    /**
     * Cancels any pending alarm, turns the delay off and relocks wechatPackage at once.
     */
    private void disableDelay() {
        Logger.i(tag, "DestroyDelayAlarm");
        if (alarmManager != null && alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
            alarmManager = null;
            alarmIntent = null;
        }
        delayEnabled = false;
        synchronized (entries) {
            for (AppEntry i : entries) if (i.packageName.equals(wechatPackage)) {
                i.state = AppEntry.STATE_LOCKED;
                break;
            }
        }
    }

    /**
     * Turns the delay on with a new length in milliseconds. No alarm is set here; MonitorTask sets
     * one when it sees the unlocked app leave the front.
     */
    private void openDelay(int delay) {
        Logger.i(tag, "openDelayAlarm = " + delay);

        delayEnabled = true;
        delayMillis = delay;
    }

    private void changeDelay(int delay) {
        Logger.i(tag, "changeLockDelayAlarm = " + delay);

        delayMillis = delay;
        // A pending alarm is set again, counting from now with the new length, and replaces the
        // old one. For example, changing to 60000 restarts a 60-second countdown.
        if (alarmManager != null && alarmIntent != null) {
            createAlarm(wechatPackage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 18) stopForeground(true);
        // Lets MonitorTask's loop exit at its next check of the flag.
        running = false;
        if (observerManager != null) observerManager.unregister(this);
        if (screenMonitor != null) screenMonitor.release();
        cancelDelayAlarm();
        stopCheckTimer();
    }

    private TimerTask checkTask = null;
    private Timer checkTimer = null;

    private void startCheckTimer() {
        if (checkTimer == null) {
            checkTimer = new Timer();
        }
        if (checkTask == null) {
            checkTask = new CheckTimerTask(this);
        }
        if (checkTimer != null && checkTask != null) {
            // Debug builds run the check every 60000 ms (one minute) after a one-minute wait.
            // Other builds run it every 300000 ms (five minutes).
            if (Logger.isDebug())
                checkTimer.schedule(checkTask, 1000 * 60, 1000 * 60);
            else
                checkTimer.schedule(checkTask, 1000 * 60 * 5, 1000 * 60 * 5);
        }
    }

    private void stopCheckTimer() {
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }

        if (checkTask != null) {
            checkTask.cancel();
            checkTask = null;
        }
    }

    /**
     * Per-package lock record. When an entry's package reaches the front, MonitorTask launches the
     * unlock screen for LOCKED or RESUMED entries and leaves UNLOCKED ones alone. It also turns a
     * DELAYED entry back to UNLOCKED and cancels its alarm.
     */
    class AppEntry {
        public static final int STATE_LOCKED = 0x100;
        public static final int STATE_UNLOCKED = 0x200;
        public static final int STATE_RESUMED = 0x300;
        public static final int STATE_DELAYED = 0x400;
        public String packageName;
        public int state;
    }

    /**
     * Binder returned by onBind. resumeEntry maps to markResumed, setSettingsGuard writes the
     * field directly, and every other call forwards to the service method of the same name.
     */
    private class ServiceBinder extends ILockService.Stub {

        @Override
        public void addEntry(String s) throws RemoteException {
            LockWechatService.this.addEntry(s);
        }

        @Override
        public void removeEntry(String s) throws RemoteException {
            LockWechatService.this.removeEntry(s);
        }

        @Override
        public void markForeground(String s) throws RemoteException {
            LockWechatService.this.markForeground(s);
        }

        @Override
        public void resumeEntry() throws RemoteException {
            LockWechatService.this.markResumed();
        }

        @Override
        public void disableDelay() throws RemoteException {
            LockWechatService.this.disableDelay();
        }

        @Override
        public void openDelay(int i) throws RemoteException {
            LockWechatService.this.openDelay(i);
        }

        @Override
        public void changeDelay(int i) throws RemoteException {
            LockWechatService.this.changeDelay(i);
        }

        @Override
        public void setSettingsGuard(boolean b) throws RemoteException {
            LockWechatService.this.settingsGuard = b;
        }
    }
}
