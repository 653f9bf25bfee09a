/*
 * Runs the guide step where the user sets a graphic unlock pattern by drawing it on one panel and
 * again on a second. Both panels build their views from the same inflated layout and the shared
 * colors array. checkPattern is driven by the type stage: a first pattern of at least four
 * characters is kept and the repeat panel slides in, while a matching second pattern is written to
 * SharedPrefs together with the lock mode and the lock-set flag. It then disables the repeat pad
 * and enables Next, which opens the shortcut step; Back returns to the welcome screen.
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

public class GuideSetGraphicActivity extends BaseActivity
        implements View.OnClickListener{
    /**
     * type holds one of these two values; an intent without EXTRA_TYPE starts in TYPE_SET.
     */
    public static int TYPE_SET = 1;
    public static int TYPE_CONFIRM = 2;
    /**
     * The welcome screen sends this same key with value 1, equal to TYPE_SET, so the guide starts
     * at the first drawing.
     */
    public static String EXTRA_TYPE = "graphic";
    public static String EXTRA_PATTERN = "graphic_pwd";

    private String LOG_TAG = "GUIDE_DEBUG";
    /**
     * The intent's mode at first, then the stage; it changes once, from TYPE_SET to TYPE_CONFIRM,
     * after a valid first pattern.
     */
    private int type;
    /**
     * The first valid pattern, or the EXTRA_PATTERN extra in confirm mode; the confirming pattern
     * must equal it.
     */
    private String pattern;

    private Context context;
    private SharedPrefs storage = null;
    private Settings settings;
    Resources resources;
    private Animation slideInAnim, slideOutAnim;

    RelativeLayout firstLayout, repeatLayout;
    private RelativeLayout firstSecretLayout, repeatSecretLayout;
    GraphicLockView firstPad;
    GraphicLockView repeatPad;
    TextView tipText;
    ImageView nextButton;
    TextView nextTextButton;
    /**
     * Becomes true only after a matching confirm, and gates the Next click.
     */
    boolean done = false;

    /**
     * Three drawables handed to both pad views, so the two panels share one set of circle images.
     */
    private int[] colors = new int[] { R.drawable.graphic_small_gray_circle,
            R.drawable.graphic_green_circle_small_gray_layerlist,
            R.drawable.graphic_red_circle_small_gray_layerlist };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_set_graphic_password);
        // initFields runs first, because initHelper reads resources, type and the two animations
        // it loads.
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
            // Only read in confirm mode; if the extra is absent, pattern stays null and no drawing
            // can match it.
            pattern = getIntent().getStringExtra(EXTRA_PATTERN);
            Logger.debug(LOG_TAG, "mPassWord set="+(pattern != null));
        }

        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.layout_translate_anim);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.layout_translate_anim1);
    }

    private void initHelper(){
        RelativeLayout lastLayout = (RelativeLayout)findViewById(R.id.guide_last_layout);
        RelativeLayout nextLayout = (RelativeLayout)findViewById(R.id.guide_next_layout);
        nextButton = (ImageView)findViewById(R.id.guide_next_btn);
        nextTextButton = (TextView)findViewById(R.id.guide_next_txt_btn);
        nextButton.setBackgroundResource(R.drawable.guide_next_disclick_icon);
        nextTextButton.setTextColor(resources.getColor(R.color.guide_normal_disclick_text));
        lastLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);

        firstLayout = (RelativeLayout)findViewById(R.id.guide_first_layout);
        repeatLayout = (RelativeLayout)findViewById(R.id.guide_repeat_layout);
        // Hidden until a valid first pattern makes it visible and animates it in.
        repeatLayout.setVisibility(View.GONE);

        firstSecretLayout = (RelativeLayout)findViewById(R.id.guide_first_secret_layout);
        repeatSecretLayout = (RelativeLayout)findViewById(R.id.guide_repeat_secret_layout);

        tipText = (TextView)findViewById(R.id.guide_set_pd_tip);
        if(type == TYPE_SET){
            tipText.setText(R.string.guide_txt_set_graphic_password);
        } else if(type == TYPE_CONFIRM){
            tipText.setText(R.string.guide_txt_sure_graphic_password);
        }

        initFirstPad();
        initRepeatPad();
        slideInAnim.setAnimationListener(new GraphicShowListener(this));
        slideOutAnim.setAnimationListener(new GraphicHideListener(this));
    }

    private void initFirstPad(){
        ImageView img = (ImageView) findViewById(R.id.first_graphic_img);
        View v = DensityUtil.inflate(context, R.layout.layout_passwordl_graphical);
        // -1 is MATCH_PARENT for width and height.
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        firstSecretLayout.addView(v);
        firstPad = new SetGraphicPasswordView(this, activity, v, colors, img);
    }

    private void initRepeatPad(){
        ImageView img = (ImageView) findViewById(R.id.repeat_graphic_img);
        View v = DensityUtil.inflate(context, R.layout.layout_passwordl_graphical);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        repeatSecretLayout.addView(v);
        repeatPad = new SetGraphicConfirmView(this, activity, v, colors, img);
    }

    /**
     * Returns false when the drawing is rejected and true otherwise. In set mode a null or
     * shorter-than-four pattern only changes the tip text; for example, a three-character pattern
     * is rejected and the stage stays TYPE_SET. A pattern of four or more is kept and the stage
     * moves on. In confirm mode the argument is compared with the kept field using equals.
     */
    protected boolean checkPattern(String pattern) {
        boolean isValid = true;
        if (type == TYPE_SET) {
            // a pattern needs at least four points
            if (pattern != null && pattern.length() >= 4) {
                this.pattern = pattern;
                repeatLayout.setVisibility(View.VISIBLE);
                firstLayout.startAnimation(slideInAnim);
                repeatLayout.startAnimation(slideOutAnim);
                // From here the next call takes the confirm branch.
                type = TYPE_CONFIRM;
            } else {
                tipText.setText(R.string.graphic_less_four_point_1);
                isValid = false;
            }
        } else if (type == TYPE_CONFIRM) {
            if (pattern.equals(this.pattern)) {
                // The mode and the pattern are written before the flag marking the lock as set.
                storage.putInt(settings.getPwdTypeKey(), settings.MODE_GRAPHIC);
                storage.putString(settings.getGraphicPwdKey(), pattern);
                tipText.setTextColor(resources.getColor(R.color.guide_normal_text));
                tipText.setText(R.string.pwd_set_success);
                storage.putBoolean(settings.getSetPasswordLockKey(), true);
                nextButton.setBackgroundResource(R.drawable.guide_next_icon);
                nextTextButton.setTextColor(resources.getColor(R.color.guide_black_text));

                done = true;
                // Disabling the repeat pad after success stops further drawings on it.
                repeatPad.setEnabled(false);
            } else {
                // A mismatch keeps the first pattern and stays in confirm, so the user can draw
                // again; the tip shakes with a newly loaded animation.
                tipText.setText(R.string.pwd_need_match_1);
                tipText.setTextColor(resources.getColor(R.color.guide_normal_text));
                Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
                tipText.startAnimation(shakeAnim);
                isValid = false;
            }
        }
        return isValid;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.guide_last_layout:
                Intent intent = new Intent();
                intent.setClass(context, GuideWelcomActivity.class);
                // NEW_TASK with CLEAR_TASK clears the task, so back does not return to this
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MiniHelper.applyIntentFlags(intent);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.guide_next_layout:
                if(done){
                    intent = new Intent();
                    // done is set only in the confirm branch and type never goes back to TYPE_SET,
                    // so when this runs the target is GuideAddShortCutActivity.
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
