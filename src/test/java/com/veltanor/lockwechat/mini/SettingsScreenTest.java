/*
 * Robolectric tests for the settings screen, LockChatMainActivity. They cover the protection
 * switch and the lock service, the delay switch and labels, the seek bar's index mapping and
 * snapping, the unlock-method popup, and the launcher icon choice. Every test shares the
 * "lockwechat" preference file, which it reads through the keys of the Settings singleton, and the
 * static MyApplication.needsUnlock flag. reset() clears that flag before each test, and open()
 * sets it just before building the screen, which otherwise would not stay open. field() reads
 * private state from a real service instance so a test can check what the screen sent it.
 */
package com.veltanor.lockwechat.mini;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.settings.Settings;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Settings s = Settings.getInstance();
	/**
	 * The preference file the screen writes to; the tests read it back to check what was saved.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("lockwechat", 0);
	/**
	 * Compared against the component of each started, stopped or bound service intent that the
	 * shadow application records.
	 */
	private final ComponentName service = new ComponentName(app, LockWechatService.class);

	@Before
	public void reset() {
		// Starts each test without the pass, so a screen opened in this test sees only what that
		// test sets.
		MyApplication.needsUnlock = false;
	}

	private ActivityController<LockChatMainActivity> open() {
		// Without this pass the settings screen finishes at once and starts the unlock screen, as
		// UnlockTest.settingsWithoutPassGoesToUnlock shows; setup() then runs the whole create,
		// start and resume sequence.
		MyApplication.needsUnlock = true;
		ActivityController<LockChatMainActivity> c = Robolectric.buildActivity(LockChatMainActivity.class).setup();
		idle();
		return c;
	}

	private static void idle() {
		// Runs the tasks already posted to the main looper, so work the screen posts during setup
		// or after a click is done before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * getDeclaredField searches only the object's own class, so the field must be declared there
	 * and not inherited.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Job 9: the protection row and switch start and bind, or unbind and stop, the lock service. */
	@Test
	public void protectionSwitchControlsService() {
		LockChatMainActivity a = open().get();
		ShadowApplication sa = shadowOf(app);
		// getNextStartedService consumes the recorded intent, so the check after re-enabling sees
		// only the new start.
		assertEquals(service, sa.getNextStartedService().getComponent());
		assertEquals(1, sa.getBoundServiceConnections().size());
		assertEquals(app.getString(R.string.text_protect_open), text(a, R.id.protect_text));

		a.findViewById(R.id.protect_btn).performClick();
		// The default here is true, so the assert passes only if false was actually written.
		assertFalse(prefs.getBoolean(s.getProtectAppKey(), true));
		assertEquals(1, sa.getUnboundServiceConnections().size());
		assertEquals(service, sa.getNextStoppedService().getComponent());
		assertEquals(app.getString(R.string.text_protect_colss), text(a, R.id.protect_text));

		// Here the whole row is clicked instead of the switch, which shows that both toggle
		// protection.
		a.findViewById(R.id.protect).performClick();
		assertTrue(prefs.getBoolean(s.getProtectAppKey(), false));
		assertEquals(service, sa.getNextStartedService().getComponent());
		assertEquals(app.getString(R.string.text_protect_open), text(a, R.id.protect_text));
	}

	/** Job 10: the delay switch shows the row and tells the service; a label picks, saves and sends a delay. */
	@Test
	public void delaySwitchAndLabels() throws Exception {
		// A real service is built without create(), set up with init(), and its binder is
		// registered for the service component, so the screen's bind reaches this instance and
		// field() can read its state.
		LockWechatService svc = Robolectric.buildService(LockWechatService.class).get();
		svc.init();
		shadowOf(app).setComponentNameAndServiceForBindService(service, svc.onBind(new Intent()));
		LockChatMainActivity a = open().get();
		View row = a.findViewById(R.id.main_delay_layout);
		// The row starts hidden because the delay key has not been set in this test.
		assertEquals(View.GONE, row.getVisibility());

		a.findViewById(R.id.delay_btn_layout).performClick();
		assertEquals(View.VISIBLE, row.getVisibility());
		assertTrue(prefs.getBoolean(s.getDelaySetKey(), false));
		assertEquals(true, field(svc, "delayEnabled"));
		// With no label picked yet, enabling the delay sends 5000 ms to the service.
		assertEquals(5000, field(svc, "delayMillis"));

		a.findViewById(R.id.text_1min).performClick();
		// There are five ticks 25 apart on a max of 100, so the one-minute label is index 3 and
		// progress 3 × 25 = 75, and it sends 60000 ms.
		assertEquals(75, a.delaySeekBar.getProgress());
		assertEquals(3, prefs.getInt(s.getDelayValueKey(), 0));
		assertEquals(60000, field(svc, "delayMillis"));
		int selected = app.getColor(R.color.seek_bar_text_select);
		assertEquals(selected, ((TextView) a.findViewById(R.id.text_1min)).getCurrentTextColor());
		// Only the picked label takes the selected color.
		assertNotEquals(selected, ((TextView) a.findViewById(R.id.text_5s)).getCurrentTextColor());

		a.findViewById(R.id.delay_settings).performClick();
		assertEquals(View.GONE, row.getVisibility());
		assertFalse(prefs.getBoolean(s.getDelaySetKey(), true));
		assertEquals(false, field(svc, "delayEnabled"));
		// The service is not managed by a controller, so the test destroys it itself.
		svc.onDestroy();
	}

	/** Rule: delay index <-> seek progress mapping, and the release snaps to the nearest tick. */
	@Test
	public void seekBarMappingAndSnap() throws Exception {
		LockChatMainActivity a = open().get();
		// These are index × 25 for indexes 0 to 4 on a bar whose max is 100.
		int[] ticks = {0, 25, 50, 75, 100};
		for (int i = 0; i < ticks.length; i++) {
			assertEquals(ticks[i], a.indexToProgress(i, 100));
			assertEquals(i, a.progressToIndex(ticks[i], 100));
		}
		// Indexes out of range clamp to the ends: 7 gives 100 and -1 gives 0.
		assertEquals(100, a.indexToProgress(7, 100));
		assertEquals(0, a.indexToProgress(-1, 100));
		// Progress maps to the nearest tick: 59 / 25 = 2.36 gives 2, 99 / 25 = 3.96 gives 4, and
		// -5 clamps to 0.
		assertEquals(2, a.progressToIndex(59, 100));
		assertEquals(4, a.progressToIndex(99, 100));
		assertEquals(0, a.progressToIndex(-5, 100));

		SeekBar bar = a.delaySeekBar;
		SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
		// Each case holds the progress set while dragging, the progress expected after the snap,
		// and the index expected to be saved; 62 / 25 = 2.48 snaps down to 50, while 63 / 25 =
		// 2.52 snaps up to 75.
		int[][] cases = {{62, 50, 2}, {63, 75, 3}, {88, 100, 4}, {12, 0, 0}};
		for (int[] c : cases) {
			// setProgress alone does not fire the tracking callbacks, so the test calls them
			// around it to imitate a drag and release.
			l.onStartTrackingTouch(bar);
			bar.setProgress(c[0]);
			l.onStopTrackingTouch(bar);
			// The snap can land after onStopTrackingTouch returns, so the test waits up to five
			// seconds for it, then sleeps briefly and idles the looper so any remaining posted
			// work runs before the asserts.
			long end = System.currentTimeMillis() + 5000;
			while (bar.getProgress() != c[1] && System.currentTimeMillis() < end) Thread.sleep(10);
			Thread.sleep(30);
			idle();
			assertEquals(c[1], bar.getProgress());
			// The default of -1 tells a missing write apart from a saved index 0.
			assertEquals(c[2], prefs.getInt(s.getDelayValueKey(), -1));
		}
	}

	/** Job 11: the popup's other method opens ChangePSWActivity for it, the current one only closes; the method text follows. */
	@Test
	public void unlockMethodPopup() {
		// commit() writes at once, so the screen reads digital mode when it opens.
		prefs.edit().putInt(s.getPwdTypeKey(), s.MODE_DIGITAL).commit();
		ActivityController<LockChatMainActivity> c = open();
		LockChatMainActivity a = c.get();
		assertEquals(app.getString(R.string.setting_lock_digital), text(a, R.id.unlock_mode_txt));

		a.findViewById(R.id.set_lock).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_lock_digital).performClick();
		// Choosing the method already in use only closes the popup and starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());

		a.findViewById(R.id.set_lock).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_lock_graphic).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ChangePSWActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(s.MODE_GRAPHIC, next.getIntExtra(s.getPwdTypeKey(), -1));
		// The extra keyed "ChangePSWActivity" names the screen that opened it.
		assertEquals("LockChatMainActivity", next.getStringExtra("ChangePSWActivity"));

		// This stands for ChangePSWActivity having saved the new mode; pause() then resume() shows
		// the label is read again when the screen resumes.
		prefs.edit().putInt(s.getPwdTypeKey(), s.MODE_GRAPHIC).commit();
		c.pause().resume();
		assertEquals(app.getString(R.string.setting_lock_graphic), text(a, R.id.unlock_mode_txt));
	}

	/** Job 13: UPIconActivity enables the picked launcher alias only; the settings screen shows its message. */
	@Test
	public void launcherIconChoice() {
		UPIconActivity u = Robolectric.buildActivity(UPIconActivity.class).setup().get();
		// The third button picks alias index 2 of the four.
		u.findViewById(R.id.bt_icom3).performClick();
		PackageManager pm = app.getPackageManager();
		for (int i = 0; i < 4; i++) {
			// Each alias's class name is the package name followed by its suffix.
			int state = pm.getComponentEnabledSetting(new ComponentName(app, app.getPackageName() + UPIconActivity.activitySuffixes[i]));
			assertEquals(i == 2 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
		}
		// A new settings screen shows the changed message for the alias that was picked.
		assertEquals(UPIconActivity.changedToastMessages[2], text(open().get(), R.id.up_icon_text));
	}
}
