/*
 * Robolectric tests for the password-change screen (digits and pattern, each with wrong input),
 * its two ways back, the add-shortcut screen, and the title back button on three screens. change()
 * opens ChangePSWActivity with the extras that the settings popup sends. keys() enters digits by
 * clicking key views, and draw() enters a pattern by sending touch events to the centres of the
 * circles. After each input the test advances the looper clock, so delayed steps such as the tip
 * change or the end of a shake happen before the next step. Each path that leaves the screen must
 * set MyApplication.needsUnlock, the pass the settings screen needs in order to open.
 */
package com.veltanor.lockwechat.mini;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.settings.Settings;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsToolsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Settings s = Settings.getInstance();
	private final SharedPreferences prefs = app.getSharedPreferences("lockwechat", 0);

	@Before
	public void reset() {
		MyApplication.needsUnlock = false;
	}

	private static void idle(long ms) {
		// Moves the main looper clock forward by ms and runs the tasks due within that time; 0
		// runs only tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private ChangePSWActivity change(int mode) {
		// These match the extras checked in SettingsScreenTest.unlockMethodPopup.
		Intent i = new Intent(app, ChangePSWActivity.class).putExtra(s.getPwdTypeKey(), mode)
				.putExtra("ChangePSWActivity", "LockChatMainActivity");
		return Robolectric.buildActivity(ChangePSWActivity.class, i).setup().get();
	}

	private static String tip(ChangePSWActivity c) {
		return c.tipText.getText().toString();
	}

	private static void keys(ChangePSWActivity c, int layout, String digits) {
		View root = c.findViewById(layout);
		for (char d : digits.toCharArray())
			root.findViewById(c.getResources().getIdentifier("tv_" + d, "id", c.getPackageName())).performClick();
	}

	private static void draw(ChangePSWActivity c, int layout, int... circles) {
		View root = c.findViewById(layout), img = c.findViewById(R.id.graphic_img);
		for (int k = 0; k < circles.length; k++) {
			// Circles are looked up inside the given layout, but every touch goes to graphic_img,
			// at the circle's centre in screen coordinates; the first point is ACTION_DOWN and the
			// rest are ACTION_MOVE.
			View v = root.findViewById(c.getResources().getIdentifier("circle_" + circles[k], "id", c.getPackageName()));
			int[] l = new int[2];
			v.getLocationOnScreen(l);
			img.dispatchTouchEvent(MotionEvent.obtain(0, 0, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					l[0] + v.getWidth() / 2f, l[1] + v.getHeight() / 2f, 0));
		}
		img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Lets the delayed handling of a finished pattern run.
		idle(600);
	}

	/** Job 12 (digits) and its wrong input: entry, a mismatched repeat shakes and saves nothing, a match saves and returns to settings. */
	@Test
	public void changeDigits() {
		ChangePSWActivity c = change(s.MODE_DIGITAL);
		assertEquals(app.getString(R.string.firt_to_digital), tip(c));
		keys(c, R.id.frist_secret_layout, "1234");
		// After four digits the tip switches to the repeat prompt only once the looper runs.
		idle(600);
		assertEquals(app.getString(R.string.repeat_to_digital), tip(c));

		keys(c, R.id.sure_secret_layout, "1235");
		// A mismatch starts a shake animation on the digit layout, saves no code, and keeps the
		// screen open.
		assertNotNull(c.digitalNumLayout.getAnimation());
		assertFalse(prefs.contains(s.getDigitalValueKey()));
		assertFalse(c.isFinishing());
		// Lets the shake finish so a fresh repeat can be entered.
		idle(600);

		keys(c, R.id.sure_secret_layout, "1234");
		assertEquals("1234", prefs.getString(s.getDigitalValueKey(), ""));
		assertEquals(s.MODE_DIGITAL, prefs.getInt(s.getPwdTypeKey(), -1));
		assertTrue(c.isFinishing());
		assertTrue(MyApplication.needsUnlock);
	}

	/** Job 12 (pattern) and its wrong input: fewer than 4 points, a mismatched repeat, then a match saves. */
	@Test
	public void changePattern() {
		ChangePSWActivity c = change(s.MODE_GRAPHIC);
		assertEquals(app.getString(R.string.firt_to_graphic), tip(c));
		draw(c, R.id.frist_secret_layout, 0, 1, 2);
		// Three points are refused with the fewer-than-four tip.
		assertEquals(app.getString(R.string.graphic_less_four_point), tip(c));
		idle(600);
		draw(c, R.id.frist_secret_layout, 0, 1, 2, 5);
		assertEquals(app.getString(R.string.repeat_to_graphic), tip(c));

		draw(c, R.id.sure_secret_layout, 0, 1, 2, 4);
		assertEquals(app.getString(R.string.pwd_need_match_1), tip(c));
		assertFalse(prefs.contains(s.getGraphicPwdKey()));
		idle(600);

		draw(c, R.id.sure_secret_layout, 0, 1, 2, 5);
		// Circles 0, 1, 2 and 5 are stored as each index plus one, which gives "1236"; UnlockTest
		// uses the same stored value.
		assertEquals("1236", prefs.getString(s.getGraphicPwdKey(), ""));
		assertEquals(s.MODE_GRAPHIC, prefs.getInt(s.getPwdTypeKey(), -1));
		assertTrue(c.isFinishing());
		assertTrue(MyApplication.needsUnlock);
	}

	/** Job 12: the back arrow and the Back key return to settings. */
	@Test
	public void changeBack() {
		ChangePSWActivity c = change(s.MODE_DIGITAL);
		c.findViewById(R.id.btn_sliding_menu).performClick();
		assertTrue(c.isFinishing() && MyApplication.needsUnlock);
		// Cleared again so the second screen is shown to set the pass on its own.
		MyApplication.needsUnlock = false;
		c = change(s.MODE_GRAPHIC);
		// true means the screen consumed the Back key.
		assertTrue(c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(c.isFinishing() && MyApplication.needsUnlock);
	}

	/** Job 14 and its wrong input: icon dialog (cancel restores, confirm keeps), name dialog, Create (toast without the chat app, else remove + install), back arrow. */
	@Test
	public void addShortcutScreen() {
		AddShortCutActivity a = Robolectric.buildActivity(AddShortCutActivity.class).setup().get();
		// The icon dialog runs twice, closed first with cancel and then with confirm; clicking
		// grid position 3 saves style 3 at once each time.
		for (int button : new int[] {R.id.cancle_text_layout, R.id.surce_text_layout}) {
			a.findViewById(R.id.upicon_btn).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			((GridView) d.findViewById(R.id.dialog_gv)).performItemClick(null, 3, 3);
			idle(0);
			assertEquals(3, prefs.getInt("shortcutIconStyle", 0));
			d.findViewById(button).performClick();
			idle(0);
			assertFalse(d.isShowing());
		}
		assertEquals(3, prefs.getInt("shortcutIconStyle", 0));
		// After both dialogs the icon view's background comes from shortcut_icon4.
		assertEquals(R.drawable.shortcut_icon4, shadowOf(a.iconView.getBackground()).getCreatedFromResId());

		a.findViewById(R.id.upname_btn).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.shortcut_name)).setText("Chat");
		d.findViewById(R.id.surce_text_layout).performClick();
		idle(0);
		assertEquals("Chat", ((TextView) a.findViewById(R.id.shortcut_name)).getText().toString());
		assertEquals("Chat", prefs.getString("shortcutName", ""));

		TextView create = a.findViewById(R.id.add_shortcut_btn);
		create.performClick();
		// Without the chat app's package installed, Create shows a toast and sends no broadcast.
		assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		// A minimal package entry is enough for the package manager to report the chat app as
		// installed.
		PackageInfo wx = new PackageInfo();
		wx.packageName = "com.tencent.mm";
		wx.applicationInfo = new ApplicationInfo();
		wx.applicationInfo.packageName = wx.packageName;
		shadowOf(app.getPackageManager()).installPackage(wx);
		create.performClick();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The two broadcasts come in order: one removes the shortcut by its default name, then one
		// installs a shortcut with the chosen name that opens ShortCutActivity.
		assertEquals(2, sent.size());
		assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", sent.get(0).getAction());
		assertEquals("微信", sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(1).getAction());
		assertEquals("Chat", sent.get(1).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent target = sent.get(1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(ShortCutActivity.class.getName(), target.getComponent().getClassName());
		// After a shortcut is created the button shows a different label.
		assertEquals(app.getString(R.string.generate_shortcut_again), create.getText().toString());

		a.findViewById(R.id.btn_sliding_menu).performClick();
		assertTrue(a.isFinishing() && MyApplication.needsUnlock);
	}

	/** The title bar's back button shows its word beside the placeholder arrow on the three screens that have it. */
	@Test
	public void titleBackButtonShowsItsWord() {
		Activity[] screens = { change(s.MODE_DIGITAL),
				Robolectric.buildActivity(UPIconActivity.class).setup().get(),
				Robolectric.buildActivity(AddShortCutActivity.class).setup().get() };
		for (Activity screen : screens) {
			ViewGroup back = screen.findViewById(R.id.btn_sliding_menu);
			// The word is the second child of the back button group.
			TextView word = (TextView) back.getChildAt(1);
			assertEquals(View.VISIBLE, word.getVisibility());
			assertEquals("返回", word.getText().toString());
		}
	}
}
