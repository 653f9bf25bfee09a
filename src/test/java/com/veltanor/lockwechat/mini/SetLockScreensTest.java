/*
 * Robolectric tests for the settings-side lock screens DigitalActivity and GraphicActivity. A
 * first entry opens a repeat screen; a matching repeat saves type, password and flag and starts
 * LockWechatService; each screen's switch opens the other method. Wrong input must leave
 * preferences, started activities and started services untouched. Started intents are read from
 * the application's shadow, so they are still seen after the starting screen finishes.
 */
package com.veltanor.lockwechat.mini;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.settings.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetLockScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Settings settings = Settings.getInstance();
	/**
	 * Same lockwechat file the app's SharedPrefs uses, in private mode.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("lockwechat", 0);

	private <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs posted main-thread work so the screen is settled before the test touches it.
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	private static Intent confirm(Class<?> screen, String extraType, String extraPwd, String pwd) {
		// Starts a screen with pwd already given as the first entry, so what is typed is compared
		// against it, as the mismatch checks show.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extraType, 2).putExtra(extraPwd, pwd);
	}

	private static void type(Activity activity, int... keys) {
		for (int key : keys) {
			activity.findViewById(key).performClick();
		}
	}

	private static void draw(Activity activity, int... circles) {
		View pad = activity.findViewById(R.id.graphic_img);
		long t = SystemClock.uptimeMillis();
		int action = MotionEvent.ACTION_DOWN;
		for (int n : circles) {
			// Circle ids are looked up at run time by the name circle_ followed by the number.
			View circle = activity.findViewById(activity.getResources().getIdentifier("circle_" + n, "id", activity.getPackageName()));
			int[] p = new int[2];
			circle.getLocationOnScreen(p);
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0] + circle.getWidth() / 2f, p[1] + circle.getHeight() / 2f, 0));
			action = MotionEvent.ACTION_MOVE;
		}
		// Up is sent at 0, 0; only the down and move events land on circles.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		// 600 ms covers the 500 ms delays the pattern pad shows in PadRulesTest.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private Intent next(Class<?> screen, int type, String extraType) {
		// Takes the next activity start recorded for the whole app; a missing intent makes this
		// throw, and a missing type extra reads as 0.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(type, intent.getIntExtra(extraType, 0));
		return intent;
	}

	private void assertSaved(int mode, String key, String pwd, TextView tip) {
		assertEquals(mode, prefs.getInt(settings.getPwdTypeKey(), 0));
		assertEquals(pwd, prefs.getString(key, null));
		assertTrue(prefs.getBoolean(settings.getSetPasswordLockKey(), false));
		assertEquals(app.getString(R.string.pwd_set_success), tip.getText().toString());
		// A successful save also starts LockWechatService.
		assertEquals(LockWechatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/** Job 21: DigitalActivity takes 4 digits, the repeat saves method, password and flag and starts the service; the switch opens GraphicActivity. */
	@Test
	public void digitalSetsPasswordAndSwitchesToPattern() {
		DigitalActivity set = open(DigitalActivity.class, new Intent(app, DigitalActivity.class));
		type(set, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		// After the first four digits the set screen finishes and hands over to a repeat screen.
		assertTrue(set.isFinishing());
		// The repeat screen is opened from the exact intent the set screen started.
		DigitalActivity repeat = open(DigitalActivity.class, next(DigitalActivity.class, DigitalActivity.TYPE_CONFIRM, DigitalActivity.EXTRA_LOCK_TYPE));
		type(repeat, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		assertSaved(settings.MODE_DIGITAL, settings.getDigitalValueKey(), "1234", repeat.firstTipText);
		set = open(DigitalActivity.class, new Intent(app, DigitalActivity.class));
		set.findViewById(R.id.change_lock_text_layout).performClick();
		next(GraphicActivity.class, GraphicActivity.TYPE_SET, GraphicActivity.EXTRA_LOCK_TYPE);
		// The set screen also finishes when switching method.
		assertTrue(set.isFinishing());
	}

	/** Job 21: GraphicActivity takes a pattern, the repeat saves method, password and flag and starts the service; the switch opens DigitalActivity. */
	@Test
	public void graphicSetsPasswordAndSwitchesToDigits() {
		GraphicActivity set = open(GraphicActivity.class, new Intent(app, GraphicActivity.class));
		draw(set, 0, 1, 2, 5);
		Intent intent = next(GraphicActivity.class, GraphicActivity.TYPE_CONFIRM, GraphicActivity.EXTRA_LOCK_TYPE);
		// The first pattern reaches the repeat screen in the intent: 0, 1, 2, 5 as 1236.
		assertEquals("1236", intent.getStringExtra(GraphicActivity.EXTRA_PWD));
		GraphicActivity repeat = open(GraphicActivity.class, intent);
		draw(repeat, 0, 1, 2, 5);
		assertSaved(settings.MODE_GRAPHIC, settings.getGraphicPwdKey(), "1236", repeat.firstTipText);
		set = open(GraphicActivity.class, new Intent(app, GraphicActivity.class));
		set.findViewById(R.id.change_lock_text_layout).performClick();
		next(DigitalActivity.class, DigitalActivity.TYPE_SET, DigitalActivity.EXTRA_LOCK_TYPE);
	}

	/** Job 21 wrong input: a digit mismatch, a pattern under 4 points and a pattern mismatch say so and save nothing; the repeat's switch goes back to the entry step. */
	@Test
	public void wrongInputIsRefused() throws Exception {
		DigitalActivity digits = open(DigitalActivity.class, confirm(DigitalActivity.class, DigitalActivity.EXTRA_LOCK_TYPE, DigitalActivity.EXTRA_PWD, "1234"));
		// 5678 against a first entry of 1234.
		type(digits, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8);
		assertEquals(app.getString(R.string.pwd_need_match), digits.firstTipText.getText().toString());
		String again = app.getString(R.string.repeat_to_digital);
		// The loop sleeps for real and then runs due main-looper tasks, up to 50 × 100 ms = 5 s,
		// stopping once the tip is back to the repeat prompt; the assert after it fails if that
		// never happens.
		for (int i = 0; i < 50 && !again.equals(digits.firstTipText.getText().toString()); i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(again, digits.firstTipText.getText().toString());
		GraphicActivity pattern = open(GraphicActivity.class, new Intent(app, GraphicActivity.class));
		// Three circles, one fewer than the four needed.
		draw(pattern, 0, 1, 2);
		assertEquals(app.getString(R.string.graphic_less_four_point), pattern.firstTipText.getText().toString());
		pattern = open(GraphicActivity.class, confirm(GraphicActivity.class, GraphicActivity.EXTRA_LOCK_TYPE, GraphicActivity.EXTRA_PWD, "1236"));
		// 0, 3, 6, 7 gives 1478 against the given 1236.
		draw(pattern, 0, 3, 6, 7);
		assertEquals(app.getString(R.string.pwd_need_match), pattern.firstTipText.getText().toString());
		// None of the wrong entries started a screen, wrote the flag or started the service.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(prefs.contains(settings.getSetPasswordLockKey()));
		assertNull(shadowOf(app).getNextStartedService());
		// The switch on the digit repeat screen leads back to a digit set screen, not to the
		// pattern method.
		digits.findViewById(R.id.change_lock_text_layout).performClick();
		next(DigitalActivity.class, DigitalActivity.TYPE_SET, DigitalActivity.EXTRA_LOCK_TYPE);
	}
}
