package com.veltanor.lockwechat.mini.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.veltanor.lockwechat.mini.MyApplication;
import com.veltanor.lockwechat.mini.UnLockPwdActivity;
import com.veltanor.lockwechat.mini.broad.AlarmeDelayReceiver;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.SharedPrefs;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPrefs prefs = SharedPrefs.getInstance(app);
	private final Settings keys = Settings.getInstance();
	private ServiceController<LockWechatService> controller;
	private LockWechatService service;

	@Before
	public void setUp() {
		prefs.put(keys.getSetPasswordLockKey(), true);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MyApplication.needsUnlock = false;
	}

	@After
	public void tearDown() {
		if (controller != null) controller.destroy();
	}

	private void start() {
		controller = Robolectric.buildService(LockWechatService.class).create().startCommand(0, 1);
		service = controller.get();
	}

	private void top(String pkg) throws Exception {
		RunningAppProcessInfo p = new RunningAppProcessInfo(pkg, 1, null);
		p.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		Field f = RunningAppProcessInfo.class.getDeclaredField("processState");
		f.setAccessible(true);
		f.setInt(p, 2);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
	}

	private Intent next(int ms) throws InterruptedException {
		for (int i = 0; i < ms / 50; i++) {
			Intent x = shadowOf(app).getNextStartedActivity();
			if (x != null) return x;
			Thread.sleep(50);
		}
		return null;
	}

	private static boolean poll(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 100 && !c.getAsBoolean(); i++) Thread.sleep(50);
		return c.getAsBoolean();
	}

	private ScheduledAlarm delayAlarm() {
		for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
			if (AlarmeDelayReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) return a;
		return null;
	}

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Job 16: the chat app on top opens the unlock screen; once unlocked it stays; screen off relocks and stops, user present resumes. */
	@Test
	public void chatAppOnTopOpensUnlockScreen() throws Exception {
		start();
		top("com.tencent.mm");
		Intent lock = next(5000);
		assertEquals(UnLockPwdActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals("com.tencent.mm", lock.getStringExtra("PackageName"));
		assertEquals("com.lockwechat.test", lock.getStringExtra("ClassName"));
		assertTrue(MyApplication.needsUnlock);
		ILockService.Stub.asInterface(service.onBind(null)).markForeground("com.tencent.mm");
		assertNull(next(600));
		send(Intent.ACTION_SCREEN_OFF);
		assertFalse(service.running);
		assertEquals(LockWechatService.AppEntry.STATE_LOCKED, service.entries.get(0).state);
		assertNull(next(500));
		send(Intent.ACTION_USER_PRESENT);
		assertEquals("com.tencent.mm", next(5000).getStringExtra("PackageName"));
	}

	/** Job 16 rules: the own package is never locked; system Settings is locked only while its lock is on. */
	@Test
	public void settingsLockedOnlyWhenOnOwnPackageNever() throws Exception {
		prefs.put(keys.getOpenSettingsKey(), true);
		start();
		top(app.getPackageName());
		assertNull(next(600));
		top("com.android.settings");
		assertEquals("com.android.settings", next(5000).getStringExtra("PackageName"));
		prefs.put(keys.getOpenSettingsKey(), false);
		controller.startCommand(0, 2);
		top("com.tencent.mm");
		assertEquals("com.tencent.mm", next(5000).getStringExtra("PackageName"));
		top("com.android.settings");
		assertNull(next(600));
	}

	/** Job 17: leaving the unlocked chat app arms the alarm (delayed); coming back cancels it; the alarm's broadcast relocks. */
	@Test
	public void leavingArmsDelayAlarmThatRelocks() throws Exception {
		prefs.put(keys.getDelaySetKey(), true);
		start();
		top("com.tencent.mm");
		assertNotNull(next(5000));
		ILockService.Stub.asInterface(service.onBind(null)).markForeground("com.tencent.mm");
		top("com.other.app");
		assertTrue(poll(() -> delayAlarm() != null));
		assertEquals(LockWechatService.AppEntry.STATE_DELAYED, service.entries.get(0).state);
		top("com.tencent.mm");
		assertTrue(poll(() -> delayAlarm() == null));
		assertEquals(LockWechatService.AppEntry.STATE_UNLOCKED, service.entries.get(0).state);
		assertNull(next(300));
		top("com.other.app");
		assertTrue(poll(() -> delayAlarm() != null));
		ScheduledAlarm alarm = delayAlarm();
		assertEquals("com.tencent.mm", shadowOf(alarm.operation).getSavedIntent().getStringExtra("alram_package"));
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LockWechatService.AppEntry.STATE_LOCKED, service.entries.get(0).state);
		assertNull(delayAlarm());
		top("com.tencent.mm");
		assertEquals("com.tencent.mm", next(5000).getStringExtra("PackageName"));
	}
}
