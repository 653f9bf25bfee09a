/*
 * Runs the guide's first screen, where the user picks graphic or digital unlock and continues to
 * the matching setup screen. Each tap on an option updates both selection icons, animates the
 * chosen one and saves the choice in SharedPrefs under SELECT_MODE_KEY. The screen reads that
 * saved choice again to mark the icons on creation and to choose where Continue goes, so a choice
 * made earlier is shown again when this screen returns.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.SharedPrefs;

public class GuideWelcomActivity extends BaseActivity
    implements View.OnClickListener {
    /**
     * The saved choice survives restarts of this screen; with nothing saved it reads as
     * MODE_GRAPHIC.
     */
    private String SELECT_MODE_KEY = "select_mode";

    private Context context;
    private SharedPrefs storage = null;
    private Settings settings;
    /**
     * The two images use separate animation instances loaded from the same resource, so each has
     * its own.
     */
    private Animation graphAnim, digitalAnim;
    private ImageView graphImage, digitalImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_welcom);
        // initHelper must run before initFields, because initFields reads storage and settings,
        // which are still null until then.
        initHelper();
        initFields();
    }

    private void initFields(){
        RelativeLayout graphLayout = (RelativeLayout)findViewById(R.id.graph_unlock_layout);
        RelativeLayout digitalLayout = (RelativeLayout)findViewById(R.id.digital_unlock_layout);
        graphImage = (ImageView)findViewById(R.id.guide_select_graph_image);
        digitalImage = (ImageView)findViewById(R.id.guide_select_digital_image);
        ImageView continueButton = (ImageView)findViewById(R.id.guide_continue_btn);

        graphLayout.setOnClickListener(this);
        digitalLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Only MODE_GRAPHIC and MODE_DIGITAL change the icons; any other stored value leaves them
        // as the layout defines them.
        int mode = storage.getInt(SELECT_MODE_KEY, settings.MODE_GRAPHIC);
        if(mode == settings.MODE_GRAPHIC){
            graphImage.setBackgroundResource(R.drawable.guide_select_icon);
            digitalImage.setBackgroundResource(R.drawable.guide_not_select_icon);
        } else if(mode == settings.MODE_DIGITAL){
            graphImage.setBackgroundResource(R.drawable.guide_not_select_icon);
            digitalImage.setBackgroundResource(R.drawable.guide_select_icon);
        }
    }

    private void initHelper(){
        context = this;
        storage = SharedPrefs.getInstance(context);
        settings = Settings.getInstance();
        graphAnim = AnimationUtils.loadAnimation(this, R.anim.btn_check_scale);
        digitalAnim = AnimationUtils.loadAnimation(this, R.anim.btn_check_scale);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.graph_unlock_layout:
                graphImage.setBackgroundResource(R.drawable.guide_select_icon);
                digitalImage.setBackgroundResource(R.drawable.guide_not_select_icon);
                graphImage.startAnimation(graphAnim);
                // Storing on tap rather than on Continue is what lets the selection be shown again
                // when the screen is recreated.
                storage.putInt(SELECT_MODE_KEY, settings.MODE_GRAPHIC);
                break;

            case R.id.digital_unlock_layout:
                graphImage.setBackgroundResource(R.drawable.guide_not_select_icon);
                digitalImage.setBackgroundResource(R.drawable.guide_select_icon);
                digitalImage.startAnimation(digitalAnim);
                storage.putInt(SELECT_MODE_KEY, settings.MODE_DIGITAL);
                break;

            case R.id.guide_continue_btn:
                Intent intent = new Intent();
                // The choice comes from storage rather than from a field, so it matches what
                // initFields showed even when nothing was tapped.
                int mode = storage.getInt(SELECT_MODE_KEY, settings.MODE_GRAPHIC);
                if(mode == settings.MODE_GRAPHIC){
                    intent.setClass(context, GuideSetGraphicActivity.class);
                    // Key "graphic" with 1 matches GuideSetGraphicActivity's EXTRA_TYPE and
                    // TYPE_SET, so that screen starts at the first drawing; "digital" below does
                    // the same for the digital screen.
                    intent.putExtra("graphic", 1);
                } else if(mode == settings.MODE_DIGITAL){
                    intent.setClass(context, GuideSetDigitalActivity.class);
                    intent.putExtra("digital", 1);
                }
                // NEW_TASK with CLEAR_TASK replaces the task, so back from the setup screen does
                // not return here; its own Back control relaunches this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MiniHelper.applyIntentFlags(intent);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            default:
                break;
        }

    }

}
