/*
 * Launch entry point. It initializes Settings, then routes to GuideWelcomActivity if the
 * set-password-lock flag is not stored as true, and to UnLockPwdActivity otherwise. It finishes
 * itself in both cases.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.content.Intent;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.SharedPrefs;

public class MainActivity extends BaseActivity {

	private final String simpleName = MainActivity.class.getSimpleName();
	private Context appContext;
	private SharedPrefs prefs = null;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.Transparent);
		com.b.a.f.d(false);
		appContext = this;
		Settings.getInstance().init(appContext); // 初始化配置数据
		initFields();
	}

	private void initFields() {
		Settings setting = Settings.getInstance();
		prefs = SharedPrefs.getInstance(appContext);
		// 判断是否为第一次启动
		boolean is_first = prefs.getBoolean(setting.getSetPasswordLockKey(), false);
		// An absent flag reads as false, so a fresh install always goes to the guide. NEW_TASK
		// together with CLEAR_TASK removes the existing task, so Back does not return here.
		if (!is_first) {
			Intent intent_guide = new Intent(appContext,
					GuideWelcomActivity.class);
			intent_guide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			MiniHelper.applyIntentFlags(intent_guide);
			startActivity(intent_guide);
			finish();
		} else {
			Intent intent_guide = new Intent(appContext,
					UnLockPwdActivity.class);
			MiniHelper.applyIntentFlags(intent_guide);
			startActivity(intent_guide);
			finish();
		}

	}

	private native int init(String packageName);

}
