// Stand-in for the ad SDK's com.iflytek.voiceads.IFLYAdSize so the project's code runs; not the real SDK.
package com.iflytek.voiceads;

public final class IFLYAdSize {
	/** 横幅, 50dp 高 */
	public static final IFLYAdSize BANNER = new IFLYAdSize(50);

	final int heightDp;

	private IFLYAdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
