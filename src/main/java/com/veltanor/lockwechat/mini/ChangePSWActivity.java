/*
 * A two-step screen for setting or changing the lock password, as either a drawn pattern or a
 * digital code. onCreate loads the shared settings, then readIntent works out the lock type and
 * whether this pass is the first entry or the repeat confirmation, then setupViews builds the
 * matching panel, input view, tip and title; that order matters because each step reads fields set
 * by the one before. animateToConfirm saves the first entry in newPass and slides the panel out,
 * and ChangePSWAnimListener takes over from there. initFields and initHelper both leave the screen
 * and set MyApplication.needsUnlock: initFields just finishes, while initHelper opens
 * UnLockPwdActivity with the original extras.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.SharedPrefs;

public class ChangePSWActivity extends BaseActivity {
	public static final String EXTRA_REPEAT_INPUT = "repeat_input";
	/**
	 * The simple class name is also the intent extra key under which the caller passes its own
	 * name.
	 */
	final String tag = ChangePSWActivity.class.getSimpleName();
	private final String EXTRA_LAST_PASS = "lastPassExtra";
	Context context3;
	private Activity activity3;
	Resources resources;
	Settings constants;
	SharedPrefs settings;
	TextView tipText;
	GraphicLockView patternView;
	PasswordKeypad digitalView;
	LinearLayout digitalNumLayout;
	private LinearLayout secretLayout;
	/**
	 * False on the first entry and true on the confirmation pass, set from EXTRA_REPEAT_INPUT.
	 */
	boolean repeatInput = false;
	/**
	 * Holds the caller's simple class name, or the literal "null" when the extra is absent.
	 */
	String fromActivity = "";
	int lockType;
	int savedLockType;
	String savedPass;
	String newPass;
	String lastPass;
	/**
	 * True only when LockChatMainActivity passes a lock type other than defaultLockMode and this
	 * is the first entry.
	 */
	boolean fromMainActivity = false;
	Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_psw);
		initSettings();
		readIntent(getIntent());
		setupViews();
	}

	private void initSettings() {
		context3 = this;
		activity3 = this;
		resources = getResources();
		constants = Settings.getInstance();
		settings = SharedPrefs.getInstance(context3);

	}

	final void setupViews() {
		setupTipViews();
		setupTitle();
	}

	void readIntent(Intent intent) {
		// The lock type and saved password come from preferences first. An explicit type from
		// LockChatMainActivity can override the type below.
		lockType = settings.getInt(constants.getPwdTypeKey(), constants.defaultLockMode);
		savedLockType = settings.getInt(constants.getCamouflageTypeKey(), 0);
		savedPass = settings.getString(constants.getDigitalValueKey(), "");
		repeatInput = intent.getBooleanExtra(EXTRA_REPEAT_INPUT, false);
		lastPass = intent.getStringExtra(EXTRA_LAST_PASS);
		fromActivity = intent.getStringExtra(tag);
		extras = intent.getExtras();
		// The placeholder lets setupTitle call fromActivity.equals without a null check.
		if (fromActivity == null) {
			fromActivity = "null";
		}
		if (LockChatMainActivity.class.getSimpleName().equals(fromActivity)) {
			lockType = intent.getIntExtra(constants.getPwdTypeKey(), constants.defaultLockMode);
			// An extra equal to defaultLockMode cannot be told apart from a missing extra, so the
			// stored type is used. For example, if the stored type is digital and the extra says
			// the default, the screen stays digital.
			if (lockType == constants.defaultLockMode) {
				lockType = settings.getInt(constants.getPwdTypeKey(), constants.defaultLockMode);
			} else if (!repeatInput) {
				fromMainActivity = true;
			}
		}
	}

	private void setupTitle() {
		ImageView imgView = (ImageView) findViewById(R.id.title_img);
		imgView.setBackgroundDrawable(resources.getDrawable(R.drawable.back_arrow));
		TextView topTextView = (TextView) findViewById(R.id.toptext);
		// From the main screen, only the graphic and digital types set a title. From anywhere
		// else, any type that is not graphic gets the digital modify title.
		if (fromActivity.equals(LockChatMainActivity.class.getSimpleName())) {
			if (lockType == constants.MODE_GRAPHIC) {
				topTextView.setText(R.string.set_graphic_pwd);
			} else if (lockType == constants.MODE_DIGITAL) {
				topTextView.setText(R.string.set_digittal_pwd);
			}
		} else {
			if (lockType == constants.MODE_GRAPHIC) {
				topTextView.setText(R.string.graphic_modify);
			} else {
				topTextView.setText(R.string.digittal_modify);
			}
		}
		findViewById(R.id.btn_sliding_menu).setOnClickListener(new ChangePswClickListener(this));//退回

	}

	private void setupTipViews() {
		// The first pass shows the "frist" panel and hides the "sure" panel. The repeat pass shows
		// the "sure" panel and leaves the first panel as laid out. tipText and secretLayout point
		// at whichever panel is active.
		if (repeatInput == false) {
			tipText = (TextView) findViewById(R.id.frist_change_tip_text);
			secretLayout = (LinearLayout) findViewById(R.id.frist_secret_layout);
			tipText.setVisibility(View.VISIBLE);
			secretLayout.setVisibility(View.VISIBLE);
			TextView sureTextView = (TextView) findViewById(R.id.sure_change_tip_text);
			LinearLayout sureLayout = (LinearLayout) findViewById(R.id.sure_secret_layout);
			sureTextView.setVisibility(View.GONE);
			sureLayout.setVisibility(View.GONE);
		} else {
			tipText = (TextView) findViewById(R.id.sure_change_tip_text);
			secretLayout = (LinearLayout) findViewById(R.id.sure_secret_layout);
			tipText.setVisibility(View.VISIBLE);
			secretLayout.setVisibility(View.VISIBLE);
		}
		// A lock type that is neither graphic nor digital adds no input view.
		if (lockType == constants.MODE_GRAPHIC) {
			setupGraphicPattern();
		} else if (lockType == constants.MODE_DIGITAL) {
			setupDigitalPassword();
		}

		if (repeatInput) {
			if (lockType == constants.MODE_GRAPHIC) {
				tipText.setText(R.string.repeat_to_graphic);
			} else {
				tipText.setText(R.string.repeat_to_digital);
			}
		} else {
			if (lockType == constants.MODE_GRAPHIC) {
				tipText.setText(R.string.firt_to_graphic);
			} else if (lockType == constants.MODE_DIGITAL) {
				tipText.setText(R.string.firt_to_digital);
			}
		}
		// push_left_in slides the confirmation panel in, to follow the push_left_out that
		// animateToConfirm plays on the first pass.
		if (repeatInput) {
			Animation anim = AnimationUtils.loadAnimation(context3, R.anim.push_left_in);
			secretLayout.startAnimation(anim);
			tipText.startAnimation(anim);
		}
	}

	private void setupGraphicPattern() {
		ImageView selectedImageView = (ImageView) findViewById(R.id.graphic_img);
		View view = DensityUtil.inflate(context3, R.layout.layout_passwordl_graphical);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		secretLayout.addView(view);
		// The pattern view gets three circle drawables and the preview ImageView, and calls back
		// into this activity through ChangePswCallback.
		patternView = new ChangePswCallback(this,activity3, view
				, new int[] { R.drawable.graphic_small_gray_circle, R.drawable.graphic_green_circle_small_gray_layerlist,
				R.drawable.graphic_red_circle_small_gray_layerlist}, selectedImageView);
	}


	protected void initFields() {
		MyApplication.needsUnlock = true;
		activity3.finish();
		// Calling overridePendingTransition right after finish applies these animations to the
		// closing transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	protected void initHelper() {
		Intent intent = new Intent(context3, UnLockPwdActivity.class);
		// The original extras, including the caller name, are forwarded so the unlock screen sees
		// the same context.
		if (extras != null) {
			intent.putExtras(extras);
		}
		MiniHelper.applyIntentFlags(intent);
		MyApplication.needsUnlock = true;
		activity3.startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		activity3.finish();
	}

	private void setupDigitalPassword() {
		View view = DensityUtil.inflate(context3, R.layout.layout_passwordl_digital_change);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		secretLayout.addView(view);
		digitalNumLayout = (LinearLayout) view.findViewById(R.id.digital_num_layout);
		// The keypad is bound to the inflated digital layout and reports entries back to this
		// activity.
		digitalView = new ChangePSWKeypad(this, context3, view);
		digitalView.setCircleDrawables(new int[]{R.drawable.digital_circle_n_gray, R.drawable.digital_circle_p_gray});
	}

	/**
	 * 进入再次确认密码键盘.
	 */
	void animateToConfirm(String pass) {
		// newPass is stored before the animation starts, so it is already set when the animation
		// listener runs.
		newPass = pass;
		Animation anim1 = AnimationUtils.loadAnimation(context3, R.anim.push_left_out);
		secretLayout.startAnimation(anim1);
		tipText.startAnimation(anim1);
		View cancelButton = findViewById(R.id.btn_no);
		// Adding the listener after startAnimation still works, because the animation only begins
		// running on the next frame.
		anim1.setAnimationListener(new ChangePSWAnimListener(this,cancelButton));
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back is routed to the title-bar button, so it follows the same path as tapping that
		// button.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
				findViewById(R.id.btn_sliding_menu).performClick();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
