/*
 * Runs the same two-step setup as the numeric screen, but for an unlock pattern delivered as a
 * string. The first step accepts a pattern of at least four characters and restarts this activity
 * in confirm mode with the pattern in EXTRA_PWD. The second step saves the pattern when the repeat
 * matches. checkPassword reports acceptance as a boolean. Where DigitalActivity calls finish(),
 * this class hands itself to MyApplication.removeActivity when leaving a step.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;
import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;

public class GraphicActivity extends BaseActivity implements View.OnClickListener {
	public static int TYPE_SET = 1;
	public static int TYPE_CONFIRM = 2;

	public static String EXTRA_LOCK_TYPE = "graphic";
	public static String EXTRA_PWD = "graphic_pwd";

	private final String TAG = GraphicActivity.class.getSimpleName();

	private Context context;
	Resources resources;
	private Settings settings;
	private SharedPrefs prefs = null;

	private LinearLayout secretLayout;
	private LinearLayout changeLockTextLayout;
	private String firstPwd;
	/**
	 * Step read from EXTRA_LOCK_TYPE, defaulting to TYPE_SET when the extra is absent.
	 */
	int mode;

	TextView changeLockText;
	TextView firstTipText;
	GraphicLockView patternController;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppThemeActivity);
		setContentView(R.layout.activity_lock);
		initFields();
		initHelper();
	}

	private void initFields() {
		context = this;
		resources = getResources();
		settings = Settings.getInstance();
		prefs = SharedPrefs.getInstance(context);
		mode = getIntent().getIntExtra(EXTRA_LOCK_TYPE, TYPE_SET);
		if (mode == TYPE_CONFIRM) {
			firstPwd = getIntent().getStringExtra(EXTRA_PWD);
		}
	}

	private void initHelper() {
		secretLayout = (LinearLayout) findViewById(R.id.secret_layout);
		changeLockTextLayout = (LinearLayout) findViewById(R.id.change_lock_text_layout);
		changeLockText = (TextView) findViewById(R.id.change_lock_text);
		firstTipText = (TextView) findViewById(R.id.first_tip_text);
		if (mode == TYPE_SET) {
			// The labels mirror DigitalActivity's: on the first step the link offers the numeric
			// lock, and on the confirm step it offers a return to the first pattern step.
			changeLockText.setText(R.string.change_lock_digital);
			firstTipText.setText(R.string.firt_to_graphic);
		} else if (mode == TYPE_CONFIRM) {
			changeLockText.setText(R.string.back_lock_graphic);
			firstTipText.setText(R.string.repeat_to_graphic);
		}
		changeLockTextLayout.setOnClickListener(this);
		changeLockTextLayout.setOnTouchListener(new GraphicTouchListener(this));
		initPatternView();
	}

	/**
	 * 初始化图形解锁界面
	 */
	private void initPatternView() {
		// The image view is looked up in the activity layout, not in the inflated pattern view,
		// and both are given to GraphicPwdCallback.
		ImageView right_img = (ImageView) findViewById(R.id.graphic_img);
		View keyboard = DensityUtil.inflate(context, R.layout.layout_passwordl_graphical);
		keyboard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		secretLayout.addView(keyboard);
		patternController = new GraphicPwdCallback(this, activity, keyboard, right_img);
	}

	/**
	 * Example: on the first step a 3-character pattern is rejected with the too-short text and
	 * false, while a 4-character pattern P relaunches the screen as confirm. A null pattern on the
	 * first step is rejected the same way. On the confirm step, P saves MODE_GRAPHIC and the
	 * pattern, sets the password-lock flag, starts the lock service and returns true. Any other
	 * pattern shows the mismatch text and returns false.
	 */
	protected boolean checkPassword(String pwd) {
		boolean result = true;
		Logger.debug(TAG, "pwd entered");

		if (mode == TYPE_SET) {
			if (pwd != null && pwd.length() >= 4) {
				firstPwd = pwd;
				gotoMode(TYPE_CONFIRM);
			} else {
				firstTipText.setText(R.string.graphic_less_four_point);
				result = false;
			}
		} else if (mode == TYPE_CONFIRM) {
			if (pwd.equals(firstPwd)) {
				prefs.putInt(settings.getPwdTypeKey(), settings.MODE_GRAPHIC);
				prefs.putString(settings.getGraphicPwdKey(), pwd);
				firstTipText.setText(R.string.pwd_set_success);
				prefs.putBoolean(settings.getSetPasswordLockKey(), true);
				MiniHelper.startLockService(context);
			} else {
				firstTipText.setText(R.string.pwd_need_match);
				result = false;
			}
		}

		return result;
	}

	@Override
	public void onClick(View view) {
		// From the first step the link opens DigitalActivity at its first step; from the confirm
		// step it returns to this screen's first step and the first pattern is dropped.
		switch (view.getId()) {
			case R.id.change_lock_text_layout:
				if (mode == TYPE_SET) {
					Intent intent = new Intent(context, DigitalActivity.class);
					intent.putExtra(DigitalActivity.EXTRA_LOCK_TYPE, DigitalActivity.TYPE_SET);
					MiniHelper.applyIntentFlags(intent);
					startActivity(intent);
					MyApplication.getInstance().removeActivity(this);
					overridePendingTransition(R.anim.my_scale_action, R.anim.my_null_wait);
				} else if (mode == TYPE_CONFIRM) {
					gotoMode(TYPE_SET);
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int predCode = event.getKeyCode();
		// Back on the first step removes this activity through MyApplication and consumes the key;
		// on the confirm step it restarts the first step and also lets the superclass handle the
		// key.
		if (predCode == KeyEvent.KEYCODE_BACK) {
			if (mode == TYPE_SET) {
				MyApplication.getInstance().removeActivity(this);
				overridePendingTransition(0, R.anim.my_scale_exit);
				return true;
			} else if (mode == TYPE_CONFIRM) {
				gotoMode(TYPE_SET);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * The parameter shadows the field, so EXTRA_PWD and the left slide are used only when the
	 * target is the confirm step.
	 */
	private void gotoMode(int mode) {
		Intent intent = new Intent(context, GraphicActivity.class);
		intent.putExtra(EXTRA_LOCK_TYPE, mode);
		if (mode == TYPE_CONFIRM) {
			intent.putExtra(EXTRA_PWD, firstPwd);
		}
		MiniHelper.applyIntentFlags(intent);
		startActivity(intent);
		MyApplication.getInstance().removeActivity(this);
		if (mode == TYPE_SET) {
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else if (mode == TYPE_CONFIRM) {
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
