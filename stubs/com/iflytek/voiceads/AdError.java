// Stand-in for the ad SDK's com.iflytek.voiceads.AdError so the project's code runs; not the real SDK.
// The project only receives it in IFLYAdListener.onAdFailed and reads nothing from it.
package com.iflytek.voiceads;

public class AdError {
}
