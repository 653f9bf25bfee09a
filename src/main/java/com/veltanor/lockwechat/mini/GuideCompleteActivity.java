/*
 * Final guide screen that shows the lock just saved: the numeric code as text, or the pattern
 * drawn by a SuccessView built from the stored pattern string. The lock type comes from
 * SharedPrefs with settings.defaultLockMode as the fallback, and the completion button gets a
 * GuideCompleteClickListener.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltanor.utils.SharedPrefs;
import com.veltanor.lockwechat.mini.settings.Settings;

/**
 * Title:GuideCompleteActivity.java
 * Description: 完成设置密码页
 */
public class GuideCompleteActivity extends BaseActivity {
	Context context;
	Activity activity;
	private Settings settings;
	private Resources resources;
	private SharedPrefs prefs = null;
	private String TAG = "GUIDE_DEBUG";
	private int mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_complete);
		initFields();
		initHelper();
	}

	private void initFields() {
		context = this;
		activity = this;
		resources = getResources();
		settings = Settings.getInstance();
		prefs = SharedPrefs.getInstance(context);
		mode = prefs.getInt(settings.getPwdTypeKey(), settings.defaultLockMode);
	}


	private void initHelper() {
		TextView tv_pwd = (TextView) findViewById(R.id.tv_pwd);
		LinearLayout ly_pwd = (LinearLayout) findViewById(R.id.ly_pwd);
		// A type matching neither mode leaves both the text and the pattern area empty; a missing
		// stored value gives an empty string to display or draw.
		if (mode == settings.MODE_DIGITAL) {
			tv_pwd.setVisibility(View.VISIBLE);
			tv_pwd.setText(prefs.getString(settings.getDigitalValueKey(), ""));
		} else if (mode == settings.MODE_GRAPHIC) {
			String password = prefs.getString(settings.getGraphicPwdKey(), "");
			SuccessView mPatternView = new SuccessView(context, password);
			//将添加layout
			ly_pwd.addView(mPatternView);
		}
		ImageView guide_complete_btn = (ImageView) findViewById(R.id.guide_complete_btn);
		guide_complete_btn.setOnClickListener(new GuideCompleteClickListener(this));
	}
}
