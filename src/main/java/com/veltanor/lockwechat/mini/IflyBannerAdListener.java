/*
 * Reacts only when a banner ad arrives: it shows the ad, passes the context and the string
 * IFLYBanner_Receive to com.b.a.f.b, and sets the activity's adShowing flag. Failure, click and
 * close are ignored, so a failed load leaves adShowing unchanged.
 */
package com.veltanor.lockwechat.mini;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYBannerAd;

class IflyBannerAdListener implements IFLYAdListener {

    final UnLockPwdActivity activity;
    private final IFLYBannerAd ad;

    IflyBannerAdListener(final UnLockPwdActivity activity1, IFLYBannerAd ad) {
        activity = activity1;
        this.ad = ad;
    }

    @Override
    public void onAdFailed(AdError error) {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdReceive() {
        ad.showAd();
        com.b.a.f.b(activity.context, "IFLYBanner_Receive");

        if (!activity.adShowing) {
            activity.adShowing = true;
        }
    }
}
