/*
 * Small view helpers: inflate a layout with no parent and convert dp to pixels.
 */
package com.veltanor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class DensityUtil {

	public static View inflate(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}

	/**
	 * dp转px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds non-negative values: 3 dp at density 1.5 is 4.5 + 0.5
		// = 5 px.
		return (int) (dpValue * scale + 0.5f);
	}
}
