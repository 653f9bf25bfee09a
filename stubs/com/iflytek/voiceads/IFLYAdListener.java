// Stand-in for the ad SDK's com.iflytek.voiceads.IFLYAdListener so the project's code runs; not the real SDK.
package com.iflytek.voiceads;

public interface IFLYAdListener {
	void onAdFailed(AdError error);

	void onAdClick();

	void onAdClose();

	void onAdReceive();
}
