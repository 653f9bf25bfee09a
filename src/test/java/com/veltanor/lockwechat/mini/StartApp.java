/*
 * Resolves the package's launcher entry, asserting there is exactly one, then builds MainActivity
 * with that intent. It then keeps building whatever activity the current screen asked to start,
 * passing each the intent that started it, until a screen starts nothing more. That screen's
 * window is drawn under native graphics and saved as a PNG.
 */
package com.veltanor.lockwechat.mini;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher
 * entry, follows the screens it opens itself, and saves a PNG of the one it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		assertEquals(1, entries.size());
		// The resolved entry's package and class are set on the intent the first screen receives.
		launcher.setClassName(entries.get(0).activityInfo.packageName, entries.get(0).activityInfo.name);
		Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		Intent next;
		// getNextStartedActivity consumes each recorded intent, so the loop ends once the screen
		// it reached has started nothing further.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, next).setup().get();
		}
		// Runs posted work so the screen is complete before it is drawn.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		// The decor view's size comes from the layout done in setup(); native graphics mode makes
		// draw() produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The relative path is resolved against the working directory, and FileOutputStream throws
		// if the target directory does not exist.
		File out = new File("target/start.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Reached " + activity.getClass().getSimpleName() + ", screen saved to " + out.getAbsolutePath());
	}
}
