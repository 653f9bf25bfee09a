/*
 * Robolectric tests that walk the first-run guide: launcher entry, method choice on the welcome
 * step, digit and pattern setup with their repeat step, shortcut creation and the end step.
 * Results are read straight from the lockwechat preferences file using key names from Settings.
 * Navigation is followed through the next activity each screen starts. The pad helpers come from
 * PadRulesTest, and timed steps are driven with idle.
 */
package com.veltanor.lockwechat.mini;

import static com.veltanor.lockwechat.mini.PadRulesTest.draw;
import static com.veltanor.lockwechat.mini.PadRulesTest.idle;
import static com.veltanor.lockwechat.mini.PadRulesTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.settings.Settings;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	/**
	 * Supplies the preference key names and mode values the guide writes.
	 */
	final Settings s = Settings.getInstance();
	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Same file SharedPrefs writes; mode 0 is MODE_PRIVATE.
		prefs = app.getSharedPreferences("lockwechat", 0);
		// Cleared so a value left by an earlier test does not affect the screens opened here.
		MyApplication.needsUnlock = false;
	}

	static <T extends Activity> T start(Class<T> c) {
		// setup takes the screen through create, start and resume so its views exist and take
		// clicks.
		return Robolectric.buildActivity(c).setup().get();
	}

	static String next(Activity a) {
		// Takes and removes the next intent recorded as started by this activity, or null when
		// none is left.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	static String tip(Activity a) {
		// Text of the guide's tip line, where the success and mismatch messages appear.
		return ((TextView) a.findViewById(R.id.guide_set_pd_tip)).getText().toString();
	}

	/** Job 1: the launcher alias opens MainActivity, which opens the guide on a fresh install and the unlock screen once a password is set. */
	@Test
	public void launcherStartsGuideThenUnlock() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The first launcher activity for the package; its targetActivity being MainActivity shows
		// the launcher entry is an alias.
		ActivityInfo entry = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
		assertEquals(MainActivity.class.getName(), entry.targetActivity);
		// Addresses the intent to the alias so the start looks like one from the launcher.
		launcher.setClassName(entry.packageName, entry.name);
		MainActivity m = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		// With no password flag saved, MainActivity sends the user to the welcome step and
		// finishes itself.
		assertEquals(GuideWelcomActivity.class.getName(), next(m));
		assertTrue(m.isFinishing());
		// Once the flag is set, a new launch goes to the unlock screen instead.
		prefs.edit().putBoolean(s.getSetPasswordLockKey(), true).commit();
		assertEquals(UnLockPwdActivity.class.getName(), next(Robolectric.buildActivity(MainActivity.class, launcher).setup().get()));
	}

	/** Job 2: the welcome step opens the pattern step by default; a picked method is remembered and Continue opens its step. */
	@Test
	public void welcomePicksMethodAndContinues() {
		GuideWelcomActivity w = start(GuideWelcomActivity.class);
		w.findViewById(R.id.guide_continue_btn).performClick();
		// No method picked yet, so Continue goes to the pattern step.
		assertEquals(GuideSetGraphicActivity.class.getName(), next(w));
		// Picked on a throwaway instance; a fresh welcome screen must still show the choice, so it
		// has to be saved rather than kept in the view.
		start(GuideWelcomActivity.class).findViewById(R.id.digital_unlock_layout).performClick();
		w = start(GuideWelcomActivity.class);
		assertEquals(R.drawable.guide_select_icon, PadRulesTest.resOf(w.findViewById(R.id.guide_select_digital_image)));
		w.findViewById(R.id.guide_continue_btn).performClick();
		assertEquals(GuideSetDigitalActivity.class.getName(), next(w));
		assertTrue(w.isFinishing());
	}

	/** Job 3: four digits then the same four save method and password; Next opens the shortcut step; the back arrow returns to welcome. */
	@Test
	public void digitsSetRepeatSaveAndNavigate() {
		GuideSetDigitalActivity d = start(GuideSetDigitalActivity.class);
		press(d.findViewById(R.id.guide_first_secret_layout), R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		// Lets the timed change from the first pad to the repeat pad finish before the layouts are
		// checked.
		idle(500);
		assertEquals(View.VISIBLE, d.repeatLayout.getVisibility());
		assertEquals(View.GONE, d.firstLayout.getVisibility());
		// Next does nothing until the password has been repeated.
		d.findViewById(R.id.guide_next_layout).performClick();
		assertNull(next(d));
		press(d.findViewById(R.id.guide_repeat_secret_layout), R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		assertEquals(d.getString(R.string.pwd_set_success), tip(d));
		// A matching repeat writes all three values: type, digits and the password-set flag.
		assertEquals(s.MODE_DIGITAL, prefs.getInt(s.getPwdTypeKey(), 0));
		assertEquals("1234", prefs.getString(s.getDigitalValueKey(), null));
		assertTrue(prefs.getBoolean(s.getSetPasswordLockKey(), false));
		d.findViewById(R.id.guide_next_layout).performClick();
		assertEquals(GuideAddShortCutActivity.class.getName(), next(d));
		d = start(GuideSetDigitalActivity.class);
		d.findViewById(R.id.guide_last_layout).performClick();
		assertEquals(GuideWelcomActivity.class.getName(), next(d));
	}

	/** Job 4: a pattern then the same pattern saves method and pattern; Next opens the shortcut step. */
	@Test
	public void patternSetRepeatSaveAndNext() {
		GuideSetGraphicActivity g = start(GuideSetGraphicActivity.class);
		draw(g.findViewById(R.id.first_graphic_img), g.findViewById(R.id.guide_first_secret_layout), 0, 1, 2, 5);
		idle(500);
		idle(500);
		assertEquals(View.VISIBLE, g.repeatLayout.getVisibility());
		draw(g.findViewById(R.id.repeat_graphic_img), g.findViewById(R.id.guide_repeat_secret_layout), 0, 1, 2, 5);
		// Clicked before the clock is advanced; Next must not navigate at this point.
		g.findViewById(R.id.guide_next_layout).performClick();
		assertNull(next(g));
		// The success tip and saved values are only checked after 500 ms have run.
		idle(500);
		assertEquals(g.getString(R.string.pwd_set_success), tip(g));
		assertEquals(s.MODE_GRAPHIC, prefs.getInt(s.getPwdTypeKey(), 0));
		// Circle n is stored as digit n + 1, so 0, 1, 2, 5 become 1236.
		assertEquals("1236", prefs.getString(s.getGraphicPwdKey(), null));
		assertTrue(prefs.getBoolean(s.getSetPasswordLockKey(), false));
		g.findViewById(R.id.guide_next_layout).performClick();
		assertEquals(GuideAddShortCutActivity.class.getName(), next(g));
	}

	/** Job 5: a picked icon style sets the name, Create sends the install-shortcut broadcast, Next opens the end step, Back the saved method's step. */
	@Test
	public void shortcutStylesCreateAndNavigate() {
		PackageInfo chat = new PackageInfo();
		// Installs a stub package under this name so the shortcut step finds the app it looks for;
		// guideRefusesWrongInput checks the case without it.
		chat.packageName = "com.tencent.mm";
		chat.applicationInfo = new ApplicationInfo();
		chat.applicationInfo.packageName = chat.packageName;
		shadowOf(app.getPackageManager()).installPackage(chat);
		// The saved digit method decides where Back leads at the end of this test.
		prefs.edit().putInt(s.getPwdTypeKey(), s.MODE_DIGITAL).commit();
		GuideAddShortCutActivity a = start(GuideAddShortCutActivity.class);
		// Next before any shortcut is created must not navigate.
		a.findViewById(R.id.guide_next_layout).performClick();
		assertNull(next(a));
		GridView grid = (GridView) a.findViewById(R.id.dialog_gv);
		// Clicks the third style; idle(0) runs work already posted without moving the clock, after
		// which the chosen name is saved.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		idle(0);
		assertEquals("WX时间", prefs.getString("shortcutName", null));
		a.findViewById(R.id.add_shortcut_btn).performClick();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The last broadcast sent is the one Create just produced.
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		assertEquals("WX时间", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// The shortcut's launch intent targets ShortCutActivity.
		assertEquals(ShortCutActivity.class.getName(),
				((Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
		// Once a shortcut is created, Next opens the end step.
		a.findViewById(R.id.guide_next_layout).performClick();
		assertEquals(GuideCompleteActivity.class.getName(), next(a));
		a = start(GuideAddShortCutActivity.class);
		// Back goes to the step of the saved method, here digits.
		a.findViewById(R.id.guide_last_layout).performClick();
		assertEquals(GuideSetDigitalActivity.class.getName(), next(a));
	}

	/** Job 6: the end step shows the digits or draws the pattern; its button opens the settings screen with the one-shot pass. */
	@Test
	public void completeShowsPasswordAndOpensSettings() {
		// Digit method with password 1234 saved, as the digit step would leave it.
		prefs.edit().putInt(s.getPwdTypeKey(), s.MODE_DIGITAL).putString(s.getDigitalValueKey(), "1234").commit();
		GuideCompleteActivity c = start(GuideCompleteActivity.class);
		TextView pwd = (TextView) c.findViewById(R.id.tv_pwd);
		assertEquals(View.VISIBLE, pwd.getVisibility());
		// The end step shows the saved digits themselves.
		assertEquals("1234", pwd.getText().toString());
		c.findViewById(R.id.guide_complete_btn).performClick();
		assertEquals(LockChatMainActivity.class.getName(), next(c));
		// The one-shot pass is the static needsUnlock flag, which the button sets.
		assertTrue(MyApplication.needsUnlock);
		assertTrue(c.isFinishing());
		prefs.edit().putInt(s.getPwdTypeKey(), s.MODE_GRAPHIC).putString(s.getGraphicPwdKey(), "1236").commit();
		ViewGroup box = (ViewGroup) start(GuideCompleteActivity.class).findViewById(R.id.ly_pwd);
		// With a pattern saved, the password box ends with a SuccessView that draws it.
		assertTrue(box.getChildAt(box.getChildCount() - 1) instanceof SuccessView);
	}

	/** Guide wrong input: a digits mismatch says so and shakes, a pattern mismatch says so, Create without the chat app toasts; nothing is saved or sent. */
	@Test
	public void guideRefusesWrongInput() {
		GuideSetDigitalActivity d = start(GuideSetDigitalActivity.class);
		press(d.findViewById(R.id.guide_first_secret_layout), R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		idle(500);
		// The last digit differs: 1235 against 1234.
		press(d.findViewById(R.id.guide_repeat_secret_layout), R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_5);
		assertEquals(d.getString(R.string.pwd_need_match_2), tip(d));
		// An animation attached to the tip view stands for the shake.
		assertNotNull(d.tipText.getAnimation());
		GuideSetGraphicActivity g = start(GuideSetGraphicActivity.class);
		draw(g.findViewById(R.id.first_graphic_img), g.findViewById(R.id.guide_first_secret_layout), 0, 1, 2, 5);
		idle(500);
		idle(500);
		// 0, 1, 2, 4 gives 1235, not the 1236 drawn first.
		draw(g.findViewById(R.id.repeat_graphic_img), g.findViewById(R.id.guide_repeat_secret_layout), 0, 1, 2, 4);
		idle(500);
		assertEquals(g.getString(R.string.pwd_need_match_1), tip(g));
		// The flag key is absent, not just false, so neither mismatch wrote it.
		assertFalse(prefs.contains(s.getSetPasswordLockKey()));
		GuideAddShortCutActivity a = start(GuideAddShortCutActivity.class);
		// Counted before the click so a new broadcast would show as a larger size.
		int sent = shadowOf(app).getBroadcastIntents().size();
		a.findViewById(R.id.add_shortcut_btn).performClick();
		// No matching package is installed in this test, so Create only shows a toast.
		assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
		// The guide's shortcut-created flag is not set either.
		assertFalse(prefs.getBoolean("isGuideCreateShortcut", false));
	}
}
