/*
 * Runs the guide step where the user sets a digital unlock code by typing it on one keypad panel
 * and then again on a second. The field type is both the starting mode, read from the launching
 * intent, and the current stage: the first entry is kept in password, type moves to TYPE_CONFIRM
 * and the repeat panel slides in. A matching second entry writes the lock mode, the code and the
 * lock-set flag to SharedPrefs, sets done and switches the Next control to its enabled look. Back
 * returns to the welcome screen, and Next opens the shortcut step only once done is true.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;

import java.util.Timer;

public class GuideSetDigitalActivity extends BaseActivity
        implements View.OnClickListener{
    /**
     * These two values are what type can hold; an intent without EXTRA_TYPE starts in TYPE_SET.
     */
    public static int TYPE_SET = 1;
    public static int TYPE_CONFIRM = 2;
    /**
     * The welcome screen puts the same literal key with value 1, which equals TYPE_SET, so a
     * launch from there starts at the first entry.
     */
    public static String EXTRA_TYPE = "digital";
    public static String EXTRA_PASSWORD = "digital_pwd";

    private String LOG_TAG = "GUIDE_DEBUG";
    /**
     * Starts as the intent's mode and changes once, from TYPE_SET to TYPE_CONFIRM, after the first
     * entry; onClick reads it again to choose the next screen.
     */
    private int type;
    /**
     * The first entry, or the EXTRA_PASSWORD extra when launched in confirm mode; the second entry
     * must equal it.
     */
    private String password;

    private Context context;
    private Timer timer;
    private SharedPrefs storage = null;
    private Settings settings;
    Resources resources;
    private Animation slideInAnim, slideOutAnim;

    RelativeLayout firstLayout, repeatLayout;
    private RelativeLayout firstSecretLayout, repeatSecretLayout;
    private RelativeLayout emptyLayout;
    private LinearLayout numLayout;
    private GraphicLockView keypad;
    TextView tipText;
    ImageView nextButton;
    TextView nextTextButton;
    private PasswordKeypad firstPad;
    private PasswordKeypad repeatPad;
    /**
     * Set only by a matching confirm entry; until then the Next click does nothing.
     */
    boolean done = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_set_digital_password);

        // initFields must run first, because initHelper reads resources, type and both animations;
        // with type still 0, neither tip text branch would match.
        initFields();
        initHelper();
    }

    private void initFields(){
        context = this;
        resources = getResources();
        settings = Settings.getInstance();
        storage = SharedPrefs.getInstance(context);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SET);
        Logger.debug(LOG_TAG, "mType="+type);
        if(type == TYPE_CONFIRM){
            // Read only in confirm mode; if the extra is absent, password stays null and no entry
            // can match it.
            password = getIntent().getStringExtra(EXTRA_PASSWORD);
            Logger.debug(LOG_TAG, "mPassWord set="+(password != null));
        }
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.layout_translate_anim);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.layout_translate_anim1);
    }

    private void initHelper(){
        RelativeLayout lastLayout = (RelativeLayout)findViewById(R.id.guide_last_layout);
        RelativeLayout nextLayout = (RelativeLayout)findViewById(R.id.guide_next_layout);
        nextButton = (ImageView)findViewById(R.id.guide_next_btn);
        nextTextButton = (TextView) findViewById(R.id.guide_next_txt_btn);
        // Next starts with its disabled look; only a successful confirm in onPasswordInput
        // switches it to the enabled look.
        nextButton.setBackgroundResource(R.drawable.guide_next_disclick_icon);
        nextTextButton.setTextColor(resources.getColor(R.color.guide_normal_disclick_text));

        lastLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);

        firstLayout = (RelativeLayout)findViewById(R.id.guide_first_layout);
        repeatLayout = (RelativeLayout)findViewById(R.id.guide_repeat_layout);
        emptyLayout = (RelativeLayout)findViewById(R.id.guide_empty_layout);
        // The repeat panel stays hidden until the first entry, and the empty layout until a
        // successful confirm, when it is shown with a touch listener.
        repeatLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        firstSecretLayout = (RelativeLayout)findViewById(R.id.guide_first_secret_layout);
        repeatSecretLayout = (RelativeLayout)findViewById(R.id.guide_repeat_secret_layout);

        tipText = (TextView)findViewById(R.id.guide_set_pd_tip);
        if(type == TYPE_SET){
            tipText.setText(R.string.guide_txt_set_digital_password);
        } else if(type == TYPE_CONFIRM){
            tipText.setText(R.string.guide_txt_sure_digital_password);
        }

        initFirstPad();
        initRepeatPad();
        slideInAnim.setAnimationListener(new DigitalShowListener(this));
        slideOutAnim.setAnimationListener(new DigitalHideListener(this));
    }

    private void initFirstPad(){
        View v = DensityUtil.inflate(context, R.layout.layout_passwordl_digital_change);
        // Both -1 values are MATCH_PARENT, so the inflated keypad fills its container.
        v.setLayoutParams(new  LinearLayout.LayoutParams(-1, -1));
        firstSecretLayout.addView(v);
        numLayout = (LinearLayout)v.findViewById(R.id.digital_num_layout);
        // Each panel inflates its own copy of the same keypad layout and wraps it in a different
        // pad class.
        firstPad = new SetDigitalPasswordView(this, context, v);
        firstPad.setCircleDrawables(new int[]{
                R.drawable.digital_circle_n_gray,
                R.drawable.digital_circle_p_gray});
    }

    private void initRepeatPad(){
        View v = DensityUtil.inflate(context, R.layout.layout_passwordl_digital_change);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        repeatSecretLayout.addView(v);
        numLayout = (LinearLayout)v.findViewById(R.id.digital_num_layout);
        repeatPad = new SetDigitalConfirmView(this, context, v);
        repeatPad.setCircleDrawables(new int[]{
                R.drawable.digital_circle_n_gray,
                R.drawable.digital_circle_p_gray});
    }

    /**
     * Handles one complete entry according to the stage: in set mode it stores the entry, shows
     * the repeat panel, starts both slide animations together and moves to confirm; in confirm
     * mode it compares the entry with password using equals.
     */
    protected void onPasswordInput(String pwd){
        Logger.debug(LOG_TAG, "pwd length = " + (pwd == null ? 0 : pwd.length()));
        if(type == TYPE_SET){
            password = pwd;
            repeatLayout.setVisibility(View.VISIBLE);
            firstLayout.startAnimation(slideInAnim);
            repeatLayout.startAnimation(slideOutAnim);
            // Changing the stage here routes the next entry to the comparison branch below.
            type = TYPE_CONFIRM;
        } else if(type == TYPE_CONFIRM){
            if(pwd.equals(password)){
                // On a match the repeat pad keeps its display, and the now-visible empty layout
                // gets a touch listener.
                repeatPad.setHoldDisplay(true);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setOnTouchListener(new DigitalTouchBlocker(this));
                // The mode and the code are written before the flag that marks a lock as set.
                storage.putInt(settings.getPwdTypeKey(), settings.MODE_DIGITAL);
                storage.putString(settings.getDigitalValueKey(), password);
                tipText.setTextColor(resources.getColor(R.color.guide_normal_text));
                tipText.setText(R.string.pwd_set_success);
                storage.putBoolean(settings.getSetPasswordLockKey(), true);
                nextButton.setBackgroundResource(R.drawable.guide_next_icon);
                nextTextButton.setTextColor(resources.getColor(R.color.guide_black_text));
                done = true;
            } else{
                tipText.setTextColor(resources.getColor(R.color.guide_normal_text));
                tipText.setText(R.string.pwd_need_match_2);
                Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
                tipText.startAnimation(shakeAnim);
            }
        }
    }

    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.guide_last_layout:
                Intent intent = new Intent();
                intent.setClass(context, GuideWelcomActivity.class);
                // NEW_TASK with CLEAR_TASK replaces the task, so pressing back after this does not
                // return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MiniHelper.applyIntentFlags(intent);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.guide_next_layout:
                if(done){
                    intent = new Intent();
                    // done is only set in the confirm branch and type never returns to TYPE_SET,
                    // so when this runs type is TYPE_CONFIRM and the target is
                    // GuideAddShortCutActivity.
                    if(type == TYPE_SET){
                        //nothing to do
                    } else if(type == TYPE_CONFIRM){
                        intent.setClass(context, GuideAddShortCutActivity.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MiniHelper.applyIntentFlags(intent);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;

            default:
                break;
        }
    }

}
