package com.veltanor.lockwechat.mini.broad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.veltanor.lockwechat.mini.ShortCutActivity;
import com.veltanor.lockwechat.mini.UPIconActivity;
import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPrefs prefs = SharedPrefs.getInstance(app);
	private final Settings keys = Settings.getInstance();

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextService() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Intent s = shadowOf(app).getNextStartedService();
			if (s != null) return s;
			Thread.sleep(50);
		}
		return null;
	}

	/** Job 15: ShortCutActivity starts and binds the service when protection is on, opens the chat app, closes, and unbinds when destroyed. */
	@Test
	public void shortcutStartsServiceAndOpensChatApp() {
		ComponentName chat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		main.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, main);
		shadowOf(app).checkActivities(true);
		ActivityController<ShortCutActivity> c = Robolectric.buildActivity(ShortCutActivity.class).setup();
		ShortCutActivity a = c.get();
		assertEquals(LockWechatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		assertEquals(chat, shadowOf(a).getNextStartedActivity().getComponent());
		assertTrue(a.isFinishing());
		c.destroy();
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
	}

	/** Job 15 rules: with protection off no service starts; a missing chat app shows a toast. */
	@Test
	public void shortcutWithoutProtectionOrChatApp() {
		prefs.put(keys.getProtectAppKey(), false);
		shadowOf(app).checkActivities(true);
		ShortCutActivity a = Robolectric.buildActivity(ShortCutActivity.class).setup().get();
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
		assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	/** Job 18: boot (BootReceiver, StartAutomaticallyReceiver) and the 10 s alarm (AlarmeReceiver) start the service. */
	@Test
	public void keepAliveReceiversStartService() throws Exception {
		prefs.put(keys.getSetPasswordLockKey(), true);
		send(Intent.ACTION_BOOT_COMPLETED);
		assertTrue(BootReceiver.bootCompleted);
		int modes = nextService().getIntExtra("SERVICE_START", -1) + nextService().getIntExtra("SERVICE_START", -1);
		assertEquals(29, modes);
		ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = am.getScheduledAlarms().get(0);
		assertEquals(10000, alarm.getIntervalMs());
		am.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = nextService();
		assertEquals(LockWechatService.class.getName(), started.getComponent().getClassName());
		assertEquals(28, started.getIntExtra("SERVICE_START", -1));
	}

	/** Job 18 rule: no service without a password, nor with protection off. */
	@Test
	public void keepAliveNeedsPasswordAndProtection() throws Exception {
		send(Intent.ACTION_BOOT_COMPLETED);
		prefs.put(keys.getProtectAppKey(), false);
		prefs.put(keys.getSetPasswordLockKey(), true);
		new AlarmeReceiver().onReceive(app, new Intent("com.veltanor.lockwechat.alarm"));
		Thread.sleep(300);
		assertNull(shadowOf(app).getNextStartedService());
	}

	/** Job 19: the secret code 1082 re-enables the current launcher alias (the first one when all are hidden) and opens it. */
	@Test
	public void secretCodeRestoresLauncherIcon() {
		PackageManager pm = app.getPackageManager();
		String pkg = app.getPackageName();
		ComponentName[] aliases = new ComponentName[4];
		for (int i = 0; i < 4; i++) {
			aliases[i] = new ComponentName(pkg, pkg + UPIconActivity.activitySuffixes[i]);
			pm.setComponentEnabledSetting(aliases[i], PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		}
		pm.setComponentEnabledSetting(aliases[2], PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
		Intent code = new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://1082"));
		new DisplayIconReceiver().onReceive(app, code);
		assertEquals(aliases[2], shadowOf(app).getNextStartedActivity().getComponent());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(aliases[2]));
		pm.setComponentEnabledSetting(aliases[2], PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		new DisplayIconReceiver().onReceive(app, code);
		assertEquals(aliases[0], shadowOf(app).getNextStartedActivity().getComponent());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(aliases[0]));
	}
}
