/*
 * Runs the two-step setup of a numeric lock code: the first pass collects a code, the second asks
 * for it again, and a match saves it as the active lock. Each step is its own instance of this
 * activity. gotoMode starts a fresh instance carrying the step in EXTRA_LOCK_TYPE and, for the
 * confirm step, the first code in EXTRA_PWD, then finishes the current one. The keypad is inflated
 * into secret_layout and handed to DigitalKeypad, and entered codes are handled by checkPassword.
 * The link at the top and the Back key either switch to the pattern setup or return to the first
 * step.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;
import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;

import java.util.Timer;

public class DigitalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values carried in EXTRA_LOCK_TYPE; any other value leaves the labels unset and makes
     * checkPassword, onClick and the Back handling take no mode-specific branch.
     */
    public static int TYPE_SET = 1;
    public static int TYPE_CONFIRM = 2;

    /**
     * Intent extra keys; GraphicActivity uses its own key strings, so each screen's extras stay
     * apart.
     */
    public static String EXTRA_LOCK_TYPE = "digital";
    public static String EXTRA_PWD = "digital_pwd";

    private final String TAG = DigitalActivity.class.getSimpleName();

    private Context context;
    Activity activity;
    Resources resources;
    private Settings settings;
    private SharedPrefs prefs = null;

    private LinearLayout secretLayout;
    private LinearLayout changeLockTextLayout;
    private LinearLayout digitalNumLayout;
    /**
     * Code from the first step; set by checkPassword on that step, or read from EXTRA_PWD when
     * this instance is the confirm step.
     */
    private String firstPwd;
    private int mode;
    /**
     * Delayed reset after a mismatch, kept so cancelTimer can stop it.
     */
    private Timer timer;

    TextView changeLockText;
    TextView firstTipText;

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
        activity = this;
        resources = getResources();
        settings = Settings.getInstance();
        prefs = SharedPrefs.getInstance(context);
        // A missing extra falls back to TYPE_SET, so a plain launch starts at the first step.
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
            changeLockText.setText(R.string.change_lock_graphic);
            firstTipText.setText(R.string.firt_to_digital);
        } else if (mode == TYPE_CONFIRM) {
            changeLockText.setText(R.string.back_lock_digital);
            firstTipText.setText(R.string.repeat_to_digital);
        }
        changeLockTextLayout.setOnClickListener(this);
        // The same link gets both a click listener and a touch listener, and the touch listener
        // receives this activity.
        changeLockTextLayout.setOnTouchListener(new DigitalTouchListener(this));
        initKeyboard();
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        View keyboard = DensityUtil.inflate(context, R.layout.layout_passwordl_digital);
        keyboard.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        secretLayout.addView(keyboard);
        digitalNumLayout = (LinearLayout) keyboard.findViewById(R.id.digital_num_layout);
        // The keypad object is not stored; it receives this activity, the context, the inflated
        // keyboard view and a button drawable.
        new DigitalKeypad(this, context, keyboard, R.drawable.digital_btn_one);  // 构造键盘对象
    }

    /**
     * On the first step the code is only held and passed on, and nothing is saved until the
     * confirm step matches. Example: entering "1234" on step one relaunches with EXTRA_PWD "1234".
     * Entering "1234" on step two writes MODE_DIGITAL and the code, sets the password-lock flag
     * and starts the lock service. Entering "1243" on step two shows the mismatch text, shakes the
     * keypad and schedules a DigitalResetTask 500 ms later.
     */
    protected void checkPassword(String pwd) {
        Logger.debug(TAG, "pwd entered");
        if (mode == TYPE_SET) {
            firstPwd = pwd;
            gotoMode(TYPE_CONFIRM);
        } else if (mode == TYPE_CONFIRM) {
            if (pwd.equals(firstPwd)) {
                prefs.putInt(settings.getPwdTypeKey(), settings.MODE_DIGITAL);
                prefs.putString(settings.getDigitalValueKey(), firstPwd);
                firstTipText.setText(R.string.pwd_set_success);
                prefs.putBoolean(settings.getSetPasswordLockKey(), true);
                MiniHelper.startLockService(context);
            } else {
                firstTipText.setText(R.string.pwd_need_match);
                Animation my_shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                digitalNumLayout.startAnimation(my_shake);
                // A new Timer is created for each mismatch; cancelTimer stops it and clears the
                // field, and does nothing when no timer is set.
                timer = new Timer();
                timer.schedule(new DigitalResetTask(this), 500);
            }
        }
    }

    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        // From the first step the link opens GraphicActivity at its first step and closes this
        // screen; from the confirm step it returns to this screen's first step, dropping the first
        // code.
        switch (view.getId()) {
            case R.id.change_lock_text_layout:
                if (mode == TYPE_SET) {
                    Intent intent = new Intent(context, GraphicActivity.class);
                    intent.putExtra(GraphicActivity.EXTRA_LOCK_TYPE, GraphicActivity.TYPE_SET);
                    MiniHelper.applyIntentFlags(intent);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.my_scale_action, R.anim.my_null_wait);
                } else if (mode == TYPE_CONFIRM) {
                    gotoMode(TYPE_SET);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the first step closes this screen, calls finishAllActivities and consumes the
        // key; on the confirm step it restarts the first step and then still passes the key to the
        // superclass.
        int predCode = event.getKeyCode();
        if (predCode == KeyEvent.KEYCODE_BACK) {
            if (mode == TYPE_SET) {
                finish();
                overridePendingTransition(0, R.anim.my_scale_exit);
                MyApplication.getInstance().finishAllActivities();
                return true;
            } else if (mode == TYPE_CONFIRM) {
                gotoMode(TYPE_SET);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameter shadows the field, so the extras and the transition follow the target step,
     * not the current one: going to confirm slides left, going back to set slides right.
     */
    private void gotoMode(int mode) {
        Intent intent = new Intent(context, DigitalActivity.class);
        intent.putExtra(EXTRA_LOCK_TYPE, mode);
        if (mode == TYPE_CONFIRM) {
            intent.putExtra(EXTRA_PWD, firstPwd);
        }
        MiniHelper.applyIntentFlags(intent);
        startActivity(intent);
        finish();
        if (mode == TYPE_SET) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (mode == TYPE_CONFIRM) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
