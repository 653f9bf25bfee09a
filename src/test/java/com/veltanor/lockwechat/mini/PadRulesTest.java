/*
 * Tests for the digit keypad and the pattern pad, plus static helpers GuideTest reuses: advancing
 * the main-looper clock, clicking key ids, drawing a pattern with touch events and reading which
 * resource a view's background was created from.
 */
package com.veltanor.lockwechat.mini;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PadRulesTest {
	/**
	 * Maps the circle numbers 0 to 8 used by draw to their view ids.
	 */
	static final int[] CIRCLES = {R.id.circle_0, R.id.circle_1, R.id.circle_2, R.id.circle_3, R.id.circle_4,
			R.id.circle_5, R.id.circle_6, R.id.circle_7, R.id.circle_8};

	static void idle(long ms) {
		// Advances the paused main-looper clock by ms and runs every task that falls due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void press(View pad, int... ids) {
		for (int id : ids) pad.findViewById(id).performClick();
	}

	static void touch(View target, int action, View circle) {
		int[] p = new int[2];
		circle.getLocationOnScreen(p);
		// Touches the centre of the circle, its screen position plus half its size; down and event
		// times are 0 and no meta state is set.
		target.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0] + circle.getWidth() / 2f, p[1] + circle.getHeight() / 2f, 0));
	}

	static void draw(View target, View grid, int... circles) {
		for (int i = 0; i < circles.length; i++)
			touch(target, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, grid.findViewById(CIRCLES[circles[i]]));
		touch(target, MotionEvent.ACTION_UP, grid.findViewById(CIRCLES[circles[circles.length - 1]]));
	}

	static int resOf(View v) {
		// Robolectric records the resource id each drawable was created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** Keypad: four digits complete the input, backspace removes the last digit, input clears after 500 ms, a disabled keypad ignores keys. */
	@Test
	public void keypadCompletesAtFourDigitsWithBackspaceAndIgnoresKeysWhenDisabled() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The keypad is built on an inflated layout hosted by a plain Activity, so no app screen
		// is involved.
		View pad = LayoutInflater.from(a).inflate(R.layout.layout_passwordl_digital_change, null);
		final List<String> done = new ArrayList<String>();
		PasswordKeypad keypad = new PasswordKeypad(a, pad) {
			@Override
			public void onInputComplete(String input) {
				// Records each completed input.
				done.add(input);
			}
		};
		// tv_ht removes the last digit: 1, 2, 3, then back gives 12.
		press(pad, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_ht);
		assertEquals("12", keypad.input);
		assertEquals(keypad.circleDrawables[0], resOf(pad.findViewById(R.id.iv_2)));
		press(pad, R.id.tv_4);
		// Three digits, 124, do not complete.
		assertEquals(0, done.size());
		press(pad, R.id.tv_5);
		// The fourth digit completes once, with 1245.
		assertEquals(Arrays.asList("1245"), done);
		assertEquals(keypad.circleDrawables[1], resOf(pad.findViewById(R.id.iv_3)));
		idle(500);
		// 500 ms later the input is empty again.
		assertEquals("", keypad.input);
		keypad.setEnabled(false);
		press(pad, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
		// While disabled, the keys change nothing and no completion is added.
		assertEquals("", keypad.input);
		assertEquals(1, done.size());
	}

	/** Pattern view: fewer than four points are refused (red, then cleared); joining two circles across one adds the one between. */
	@Test
	public void patternAddsCircleBetweenJoinedOnesAndRefusesFewerThanFour() {
		GuideSetGraphicActivity a = Robolectric.buildActivity(GuideSetGraphicActivity.class).setup().get();
		View img = a.findViewById(R.id.first_graphic_img), grid = a.findViewById(R.id.guide_first_secret_layout);
		// Circles 0, 1, 4 give 125, since circle n is recorded as digit n + 1.
		draw(img, grid, 0, 1, 4);
		assertEquals("125", a.firstPad.passwordCode);
		// After 500 ms the too-short pattern is marked red, the tip says so and the repeat layout
		// stays hidden.
		idle(500);
		assertEquals(R.drawable.graphic_red_circle_small_gray_layerlist, resOf(grid.findViewById(R.id.circle_4)));
		assertEquals(a.getString(R.string.graphic_less_four_point_1), a.tipText.getText().toString());
		assertEquals(View.GONE, a.repeatLayout.getVisibility());
		// After another 500 ms the code and the circle colour are reset.
		idle(500);
		assertEquals("", a.firstPad.passwordCode);
		assertEquals(R.drawable.graphic_small_gray_circle, resOf(grid.findViewById(R.id.circle_4)));
		// 0 to 2 crosses circle 1 and 2 to 8 crosses circle 5, so both are added: 0, 1, 2, 5, 8
		// give 12369, five points, which is accepted.
		draw(img, grid, 0, 2, 8);
		assertEquals("12369", a.firstPad.passwordCode);
		idle(500);
		assertEquals(View.VISIBLE, a.repeatLayout.getVisibility());
	}
}
