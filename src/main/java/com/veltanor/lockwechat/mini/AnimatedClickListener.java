/*
 * Plays a click animation on the given image and switches the unlock screen's theme in the same
 * click.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class AnimatedClickListener implements View.OnClickListener {

    final UnLockPwdActivity activity;
    private final ImageView imageView;
    private final Animation animation;

    AnimatedClickListener(UnLockPwdActivity activity1, ImageView targetView, Animation clickAnimation) {
        activity = activity1;
        imageView = targetView;
        animation = clickAnimation;
    }

    @Override
    public void onClick(View v) {
        // startAnimation returns at once, so the animation keeps running while switchTheme
        // executes; the image is unclickable only during that synchronous call.
        imageView.startAnimation(animation);
        imageView.setClickable(false);
        activity.switchTheme();
        imageView.setClickable(true);
    }
}
