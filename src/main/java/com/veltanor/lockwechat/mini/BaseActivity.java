/*
 * Base activity that, on creation, stores itself as the context and activity fields for
 * subclasses, registers with the application's activity list and attaches a screen-state helper
 * with a callback. The helper is released in onDestroy.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.veltanor.lockwechat.mini.settings.ActivityHelper;

public class BaseActivity extends Activity {

	private String localClassName;
	protected Context context;
	protected Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initFields must run first, because initHelper builds the helper from the context field
		// that initFields sets.
		initFields();
		initHelper();
	}

	/**
	 * 初始化字段数据
	 */
	private void initFields() {
		localClassName = getLocalClassName();
		context = BaseActivity.this;
		activity = BaseActivity.this;

		MyApplication.getInstance().addActivity(BaseActivity.this);
	}

	private ActivityHelper helper;
	
	/**
	 * 初始化帮助类
	 */
	private void initHelper() {
		helper = new ActivityHelper(context);
		helper.setListener(new BaseActivityCallback(BaseActivity.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.f.a(BaseActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.f.b(BaseActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// helper stays null if onCreate never reached initHelper.
		if (helper != null)
			helper.release();
	}
}
