/*
 * Robolectric tests for how the app's screens close: two welcome screens are opened, a system
 * broadcast is sent, and both must end in the same state. The settings screen's double Back and
 * the manage-space screen are also checked.
 */
package com.veltanor.lockwechat.mini;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Finishes screens still tracked from an earlier test and clears the static unlock flag
		// before each test.
		MyApplication.getInstance().finishAllActivities();
		MyApplication.needsUnlock = false;
	}

	private Activity open() {
		return Robolectric.buildActivity(GuideWelcomActivity.class).setup().get();
	}

	private boolean closedBy(Intent broadcast) {
		Activity a = open(), b = open();
		app.sendBroadcast(broadcast);
		// Broadcasts are delivered through the main looper, so it is run until idle before
		// isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Both screens must agree, so the broadcast acts on every open screen, not just the newest
		// one.
		assertEquals(a.isFinishing(), b.isFinishing());
		return a.isFinishing();
	}

	private static Intent closeDialogs(String reason) {
		return new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason);
	}

	/** Job 22: the Home key broadcast closes all the app's screens. */
	@Test
	public void homeKeyClosesScreens() {
		// Confirms the running Application is the MyApplication instance the code under test
		// reaches.
		assertSame(app, MyApplication.getInstance());
		assertTrue(closedBy(closeDialogs("homekey")));
	}

	/** HomeKeyReceiver rule: recentapps closes, another or a missing reason does not. */
	@Test
	public void homeKeyReasons() {
		assertFalse(closedBy(closeDialogs("other")));
		assertFalse(closedBy(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
		assertTrue(closedBy(closeDialogs("recentapps")));
	}

	/** Job 22: screen off goes home and closes all the app's screens. */
	@Test
	public void screenOffClosesScreens() {
		assertTrue(closedBy(new Intent(Intent.ACTION_SCREEN_OFF)));
		// Screen off also starts an intent with the home category.
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	/** Job 22: on the settings screen Back once shows a hint, a second Back within 1.5 s closes all screens. */
	@Test
	public void settingsBackTwiceCloses() {
		// Opened first so the final Back can be shown to finish screens other than the settings
		// one.
		Activity other = open();
		MyApplication.needsUnlock = true;
		LockChatMainActivity a = Robolectric.buildActivity(LockChatMainActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(a.getString(R.string.back_up_pwd), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// Moving the last press 1600 ms back puts it outside the 1.5 s window, so this Back counts
		// as a first press again: a second hint and no finish.
		a.lastKeyBackTime -= 1600;
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(a.isFinishing());
		// Sent straight after the previous Back, so it falls inside the window and closes both
		// screens.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
		assertTrue(other.isFinishing());
	}

	/** Job 23: ManageSpaceActivity closes at once. */
	@Test
	public void manageSpaceClosesAtOnce() {
		// Only create runs, so the screen is already finishing after onCreate.
		assertTrue(Robolectric.buildActivity(ManageSpaceActivity.class).create().get().isFinishing());
	}
}
