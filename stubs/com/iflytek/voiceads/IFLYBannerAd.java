// Stand-in for the ad SDK's com.iflytek.voiceads.IFLYBannerAd so the project's code runs; not the real SDK.
// It fetches nothing: loadAd puts a plain placeholder bar (solid colour, text 广告) inside and answers
// onAdReceive on the main looper; the view stays GONE until showAd.
package com.iflytek.voiceads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IFLYBannerAd extends FrameLayout {
	private static final String TAG = "IFLYBannerAdStub";

	private IFLYAdSize adSize = IFLYAdSize.BANNER;

	private IFLYBannerAd(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
		Log.d(TAG, "createBannerAd: " + adUnitId);
		return new IFLYBannerAd(context);
	}

	public void setAdSize(IFLYAdSize size) {
		adSize = size;
	}

	public void setParameter(String key, String value) {
		Log.d(TAG, "setParameter: " + key + "=" + value);
	}

	public void loadAd(final IFLYAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TextView banner = new TextView(getContext());
				banner.setText("广告");
				banner.setTextColor(Color.WHITE);
				banner.setGravity(Gravity.CENTER);
				banner.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
				int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
				removeAllViews();
				addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
				listener.onAdReceive();
			}
		});
	}

	public void showAd() {
		setVisibility(VISIBLE);
	}
}
