/*
 * Robolectric tests for the unlock screen UnLockPwdActivity: digits, pattern, theme cycling, the
 * Back key, the redirect from settings, and ad display driven by a local channel server. setUp()
 * clears the ProtectManager singleton through reflection, clears the pass, and stores lock on with
 * code "1234", pattern "1236" and password type 1. It also creates a LockWechatService and
 * registers its binder, so the screen's bind reaches that instance. tearDown() destroys the
 * service, stops VendorServer, and clears the proxy properties that the ad test sets.
 */
package com.veltanor.lockwechat.mini;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.voiceads.IFLYBannerAd;
import com.veltanor.lockwechat.mini.filecrypt.ProtectManager;
import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.stubserver.VendorServer;
import com.veltanor.utils.SharedPrefs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
	private Application app;
	private SharedPrefs prefs;
	private final Settings s = Settings.getInstance();
	private ServiceController<LockWechatService> svc;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		prefs = SharedPrefs.getInstance(app);
		Field f = ProtectManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Sets the static instance to null so each test starts without an instance created by an
		// earlier one.
		f.set(null, null);
		MyApplication.needsUnlock = false;
		prefs.put(s.getSetPasswordLockKey(), true);
		prefs.put(s.getDigitalValueKey(), "1234");
		prefs.put(s.getGraphicPwdKey(), "1236");
		// Type 1 is used by the digit tests; patternUnlock stores 2 instead.
		prefs.put(s.getPwdTypeKey(), 1);
		svc = Robolectric.buildService(LockWechatService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LockWechatService.class), svc.get().onBind(null));
	}

	@After
	public void tearDown() {
		svc.destroy();
		VendorServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private UnLockPwdActivity open(Intent intent) {
		return Robolectric.buildActivity(UnLockPwdActivity.class, intent).setup().get();
	}

	private static void type(Activity a, int... ids) {
		for (int id : ids)
			a.findViewById(id).performClick();
	}

	private static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Job 7: right digits open settings for the app itself, or mark the locked app unlocked in the service. */
	@Test
	public void rightDigitsUnlock() throws Exception {
		UnLockPwdActivity a = open(new Intent(app, UnLockPwdActivity.class));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured while the first keys are pressed, to show that the partial
		// entry is never printed.
		System.setOut(new PrintStream(printed));
		type(a, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_ht);
		System.setOut(out);
		assertFalse(printed.toString().contains("12"));
		type(a, R.id.tv_3, R.id.tv_4);
		// The screen finishes after these two keys, so the entry now matches the stored code.
		assertTrue(a.isFinishing());
		// Opened without package extras, the screen unlocks into settings and sets the pass.
		assertEquals(LockChatMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(MyApplication.needsUnlock);

		// This is the first entry in the service's private list; the test compares its state field
		// with 0x100 after the settings unlock and again after the app unlock.
		Object entry = ((List<?>) get(svc.get(), "entries")).get(0);
		assertEquals(0x100, get(entry, "state"));
		// Extras naming a package and class point the unlock at that app; opening the screen
		// clears the pass set just before.
		a = open(new Intent(app, UnLockPwdActivity.class).putExtra("PackageName", "com.tencent.mm").putExtra("ClassName", "com.tencent.mm.ui.LauncherUI"));
		assertFalse(MyApplication.needsUnlock);
		type(a, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		assertTrue(a.isFinishing());
		assertNotEquals(0x100, get(entry, "state"));
	}

	/** Job 7 rule: wrong digits shake and do not unlock. */
	@Test
	public void wrongDigitsShake() {
		UnLockPwdActivity a = open(new Intent(app, UnLockPwdActivity.class));
		type(a, R.id.tv_4, R.id.tv_3, R.id.tv_2, R.id.tv_1);
		assertNotNull(a.findViewById(R.id.digital_num_layout).getAnimation());
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	private static void touch(View target, int action, View circle) {
		int[] p = new int[2];
		circle.getLocationOnScreen(p);
		float x = p[0] + circle.getWidth() / 2f, y = p[1] + circle.getHeight() / 2f;
		// Down time and event time are both set to the current uptime.
		long t = SystemClock.uptimeMillis();
		target.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	private static void draw(Activity a, int... circles) {
		View pad = a.findViewById(R.id.graphic_img);
		// ACTION_DOWN lands on the first circle, ACTION_MOVE passes over every circle including
		// the first, and ACTION_UP comes on the last; the 500 ms idle then lets the result
		// handling run.
		touch(pad, MotionEvent.ACTION_DOWN, a.findViewById(circles[0]));
		for (int c : circles)
			touch(pad, MotionEvent.ACTION_MOVE, a.findViewById(c));
		touch(pad, MotionEvent.ACTION_UP, a.findViewById(circles[circles.length - 1]));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Job 7 (pattern) and rule: a wrong pattern marks the circles red and does not unlock; the right one unlocks. */
	@Test
	public void patternUnlock() {
		prefs.put(s.getPwdTypeKey(), 2);
		UnLockPwdActivity a = open(new Intent(app, UnLockPwdActivity.class));
		// Circles 0, 3, 6 and 7 do not match the stored "1236", so circle 0 takes the red
		// background.
		draw(a, R.id.circle_0, R.id.circle_3, R.id.circle_6, R.id.circle_7);
		assertEquals(R.drawable.graphic_red_circle_small_white_layerlist,
				shadowOf(a.findViewById(R.id.circle_0).getBackground()).getCreatedFromResId());
		assertFalse(a.isFinishing());
		// Lets the wrong-pattern display clear before the next try.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Circles 0, 1, 2 and 5 match "1236".
		draw(a, R.id.circle_0, R.id.circle_1, R.id.circle_2, R.id.circle_5);
		assertTrue(a.isFinishing());
		assertEquals(LockChatMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 7: the theme button cycles six backgrounds and wraps 5 -> 0; Back goes home. */
	@Test
	public void themeCycleAndBack() {
		UnLockPwdActivity a = open(new Intent(app, UnLockPwdActivity.class));
		ImageView bg = a.findViewById(R.id.bg_img);
		// These are the expected background colors, indexed by the saved themestyle value.
		int[] colors = { -14312669, -12365987, -16673914, -4243592, -13534266, -3774414 };
		for (int i = 1; i <= 6; i++) {
			a.findViewById(R.id.them_set_btn).performClick();
			// i % 6 expects clicks one to five to save 1 to 5 and the sixth to wrap to 0, so the
			// style starts at 0.
			assertEquals(i % 6, prefs.getInt("themestyle", -1));
			assertEquals(colors[i % 6], ((ColorDrawable) bg.getBackground()).getColor());
		}
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		// Back finishes the screen and starts an intent with the home category.
		assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	/** Job 7: the settings screen opened without the one-shot pass goes to the unlock screen. */
	@Test
	public void settingsWithoutPassGoesToUnlock() {
		// create() alone is enough; needsUnlock is false from setUp.
		Activity a = Robolectric.buildActivity(LockChatMainActivity.class).create().get();
		assertTrue(a.isFinishing());
		assertEquals(UnLockPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private void awaitAdFlag(boolean value) throws InterruptedException {
		// Polls up to 100 × 50 ms = 5 s; the default !value makes a missing key count as not yet
		// reached.
		for (int i = 0; i < 100 && prefs.getBoolean("removeAdByChannelAndVersion", !value) != value; i++)
			Thread.sleep(50);
		assertEquals(value, prefs.getBoolean("removeAdByChannelAndVersion", !value));
		// Waits up to 5 s for each thread whose stack currently runs RemoveAdCheckRunnable, so a
		// check still running does not overlap the next step or test.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().equals(RemoveAdCheckRunnable.class.getName()))
					t.join(5000);
	}

	/** Job 8: the channel server's answer is saved; "2" keeps the ad area hidden, allowed shows the banner on the next open. */
	@Test
	public void adsFollowChannelServer() throws Exception {
		// Port 0 lets the server pick a free port and return it.
		int port = VendorServer.start(0);
		// The standard http.proxyHost and http.proxyPort properties send plain HTTP through the
		// stub server, so the app's channel request reaches it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		VendorServer.setChannelState("1.0.0", "mini", 2);
		// The first open starts the channel check; the saved flag only affects later opens.
		open(new Intent(app, UnLockPwdActivity.class));
		awaitAdFlag(true);
		UnLockPwdActivity a = open(new Intent(app, UnLockPwdActivity.class));
		ViewGroup ads = a.findViewById(R.id.adLayout);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ad_parent_layout).getVisibility());
		assertEquals(0, ads.getChildCount());
		// The second open started its own check, which is awaited here too.
		awaitAdFlag(true);

		VendorServer.setChannelState("1.0.0", "mini", 1);
		open(new Intent(app, UnLockPwdActivity.class));
		awaitAdFlag(false);
		a = open(new Intent(app, UnLockPwdActivity.class));
		// Runs posted work so the banner is added before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		View ad = ((ViewGroup) a.findViewById(R.id.adLayout)).getChildAt(0);
		assertTrue(ad instanceof IFLYBannerAd);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(a.adShowing);
		awaitAdFlag(false);
	}
}
