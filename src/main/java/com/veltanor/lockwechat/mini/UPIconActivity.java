/*
 * Icon picker. Each of the four choices is an activity component named by the package plus a
 * suffix, and only the chosen one is left enabled through PackageManager. On creation the current
 * choice is the first component not explicitly disabled. Choosing a different icon updates the
 * highlight, disables all four, enables the chosen one and kills background processes of
 * home-screen apps. It also stores a tip text that LockChatMainActivity shows.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltanor.utils.SharedPrefs;

import java.util.Iterator;
import java.util.List;

public class UPIconActivity extends BaseActivity {
	Context ctx;
	public String className = getClass().getSimpleName();
	public String packageName;
	Activity activity;
	/**
	 * Parallel to changedToastMessages and the button arrays: index i means the same icon in each.
	 */
	public static final String[] activitySuffixes = { ".NoneActivity",
			".TimeActivity", ".MapActivity", ".SearchActivity" };
	public static final String[] changedToastMessages = { "已更改为微信锁图标",
			"已更改为TJ时间", "已更改为TJ地图", "已更改为TJ搜索" };
	private SharedPrefs prefs;
	private View[] iconButtons, iconLoadingViews;
	/**
	 * Static, so the value is shared across instances of this screen.
	 */
	private static int currentIconIndex; // 当前使用的图标索引值
	private PackageManager packageManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upicon);
		initHelper();
		bindIconViews();
		initToolbar();
		bindClickListeners();
	}

	private void initHelper() {
		ctx = this;
		activity = this;
		packageName = getPackageName();
		iconButtons = new View[4];
		iconLoadingViews = new View[4];
		packageManager = getPackageManager();
		currentIconIndex = findEnabledIconIndex();
		prefs = SharedPrefs.getInstance(ctx);
	}

	private int findEnabledIconIndex() {
		for (int i = 0; i < activitySuffixes.length; i++) {
			int state = packageManager.getComponentEnabledSetting(new ComponentName(
					ctx, packageName + activitySuffixes[i]));
			// A component still in its manifest default state also counts, because only an
			// explicit DISABLED state is skipped. If all four are disabled, index 0 is returned.
			if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
				return i;
			}
		}
		return 0;
	}

	private void bindIconViews() {
		iconButtons[0] = findViewById(R.id.bt_icom1);
		iconLoadingViews[0] = findViewById(R.id.bt_icom1_ing);
		iconButtons[1] = findViewById(R.id.bt_icom2);
		iconLoadingViews[1] = findViewById(R.id.bt_icom2_ing);
		iconButtons[2] = findViewById(R.id.bt_icom3);
		iconLoadingViews[2] = findViewById(R.id.bt_icom3_ing);
		iconButtons[3] = findViewById(R.id.bt_icom4);
		iconLoadingViews[3] = findViewById(R.id.bt_icom4_ing);
	}

	private void bindClickListeners() {
		for (int i = 0; i < iconButtons.length; i++) {
			iconButtons[i].setOnClickListener(new IconClickListener(i));
		}
	}

	private class IconClickListener implements View.OnClickListener {
		private int[] iconCodes = { 70, 71, 72, 73 };
		private int index;

		private IconClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// Clicking the icon already in use does nothing and writes no prefs.
			if (currentIconIndex != index) {
				changeIcon(index);
				prefs.putBoolean("isSetUpIcon", true);
				prefs.putString("UpIconTipsText", changedToastMessages[index]);
			}
		}
	}

	private void initToolbar() {
		((ImageView) findViewById(R.id.title_img))
				.setBackgroundResource(R.drawable.back_arrow);
		((TextView) findViewById(R.id.toptext)).setText(R.string.setting_up_icon);
		findViewById(R.id.btn_sliding_menu).setOnClickListener(new UpIconFinishListener(this));
	}

	/**
	 * 更新图标选择区域，使当前图标处于选中状态
	 */
	private void updateIconSelection() {
		for (int i = 0; i < iconButtons.length; i++) {
			iconButtons[i].setBackgroundColor(0xff2e3740);
			iconLoadingViews[i].setVisibility(View.INVISIBLE);
		}
		iconButtons[currentIconIndex].setBackgroundResource(R.drawable.icom_btn_p);
		iconLoadingViews[currentIconIndex].setVisibility(View.VISIBLE);
	}

	/**
	 * 更改图标
	 */
	private void changeIcon(int index) {
		currentIconIndex = index;
		updateIconSelection();
		// All four are disabled before the chosen one is enabled, so exactly one is left enabled.
		// DONT_KILL_APP keeps this process running through the change.
		disableAllAliases();
		packageManager.setComponentEnabledSetting(new ComponentName(ctx,
						packageName + activitySuffixes[index]),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
		restartLauncher();
	}

	/**
	 * 禁用所有图标
	 */
	private void disableAllAliases() {
		for (int i = 0; i < activitySuffixes.length; i++) {
			packageManager.setComponentEnabledSetting(new ComponentName(ctx,
							packageName + activitySuffixes[i]),
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back goes through the same path as the toolbar back button.
			findViewById(R.id.btn_sliding_menu).performClick();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateIconSelection();
	}

	private void restartLauncher() {
		Intent i = new Intent("android.intent.action.MAIN");
		i.addCategory(Intent.CATEGORY_HOME);
		i.addCategory("android.intent.category.DEFAULT");
		// Finds every activity that answers the HOME intent, which are the installed home-screen
		// apps.
		List<ResolveInfo> list = packageManager.queryIntentActivities(i, 0);
		Iterator<ResolveInfo> it_jieguo = list.iterator();
		ActivityManager mm = (android.app.ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		while (true) {
			if (!it_jieguo.hasNext()) {
				break;
			}
			ResolveInfo info = (ResolveInfo) it_jieguo.next();
			if (info.activityInfo != null) {
				int version = Integer.parseInt(Build.VERSION.SDK);
				// Below SDK 8, restartPackage is used on the first home app found and the loop
				// stops. Otherwise killBackgroundProcesses is called for each home app, which
				// requires the KILL_BACKGROUND_PROCESSES permission.
				if (version < 8) {
					mm.restartPackage(info.activityInfo.packageName);
					break;
				} else {
					mm.killBackgroundProcesses(info.activityInfo.packageName);
				}
			}
		}
	}

}
