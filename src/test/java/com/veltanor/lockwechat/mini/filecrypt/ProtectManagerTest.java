package com.veltanor.lockwechat.mini.filecrypt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.veltanor.lockwechat.mini.broad.BootReceiver;
import com.veltanor.lockwechat.mini.broad.ServiceStatisticsReceiver;
import com.veltanor.stubserver.VendorServer;
import com.veltanor.utils.SharedPrefs;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ProtectManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPrefs prefs = SharedPrefs.getInstance(app);

	@Before
	public void setUp() throws Exception {
		Field f = ProtectManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		BootReceiver.bootCompleted = false;
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(VendorServer.start(0)));
	}

	@After
	public void tearDown() {
		VendorServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private JSONObject report(ProtectManager pm, long sys, int dev) {
		prefs.put("LastUpSysTime", sys);
		prefs.put("LastUpDevTime", dev);
		return pm.buildReport();
	}

	/** Job 20: ServiceStatisticsReceiver uploads the report; the stored one (插入成功) resets the counters; the alarm repeats it. */
	@Test
	public void statisticsReportIsStoredAndResetsCounters() throws Exception {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		prefs.put("rebootNor", 2);
		prefs.put("serNor", 3);
		BootReceiver.bootCompleted = true;
		new ServiceStatisticsReceiver().onReceive(app, new Intent("com.veltanor.lockwechat.statistics"));
		for (int i = 0; i < 100 && prefs.get("serNor", -1) != 0; i++) Thread.sleep(50);
		List<JSONObject> reports = VendorServer.reports();
		JSONObject r = reports.get(reports.size() - 1);
		assertEquals(3, r.getInt("RE_NOR"));
		assertEquals(4, r.getInt("SER_NOR"));
		assertEquals("860000000000001", r.getString("IMEI"));
		assertEquals("1.0.0", r.getString("APP_RELEASE"));
		assertEquals(0, prefs.get("serNor", -1));
		assertEquals(0, prefs.get("rebootNor", -1));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(ServiceStatisticsReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	/** Job 20 rule: without a device id the server answers 缺少参数 and the counters are kept. */
	@Test
	public void missingDeviceIdKeepsCounters() {
		prefs.put("serNor", 3);
		int stored = VendorServer.reports().size();
		ProtectManager.getInstance(app).upload();
		assertEquals(stored, VendorServer.reports().size());
		assertEquals(4, prefs.get("serNor", -1));
	}

	/** Job 20 rules: buildReport's boot, reboot-error (device clock back, system gap), A, B, C and D cases. */
	@Test
	public void buildReportCases() throws Exception {
		ShadowSystemClock.advanceBy(100, TimeUnit.MINUTES);
		ProtectManager pm = ProtectManager.getInstance(app);
		BootReceiver.bootCompleted = true;
		JSONObject boot = pm.buildReport();
		assertEquals(1, boot.getInt("RE_NOR"));
		assertEquals(1, boot.getInt("SER_NOR"));
		assertFalse(BootReceiver.bootCompleted);
		long sys = prefs.get("LastUpSysTime", 0L);
		int dev = prefs.get("LastUpDevTime", 0);
		assertEquals(100, dev);
		assertEquals(1, report(pm, sys - 10, dev + 10).getInt("RE_ABNOR"));
		assertEquals(2, report(pm, sys - 200, dev - 10).getInt("RE_ABNOR"));
		JSONObject a = report(pm, sys - 10, dev - 10);
		assertEquals("A", a.getString("TYPE"));
		assertEquals(4, a.getInt("SER_NOR"));
		assertEquals("B", report(pm, sys - 40, dev - 10).getString("TYPE"));
		assertEquals("C", report(pm, sys - 10, dev - 40).getString("TYPE"));
		JSONObject d = report(pm, sys - 40, dev - 40);
		assertEquals("D", d.getString("TYPE"));
		assertEquals(3, d.getInt("SER_ABNOR"));
		assertEquals(3, prefs.get("serEr", 0));
	}
}
