/*
 * Applies an icon choice posted by IconItemClickListener: it marks the position selected in the
 * adapter, redraws the list, and saves the position as shortcutIconStyle together with a matching
 * shortcutName, both later read by ShortcutCreateClickListener.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.os.Message;

class IconStyleHandler extends Handler {
	final GuideAddShortCutActivity activity;
	private final GuideAddShortCutActivity.IconAdapter adapter;

	IconStyleHandler(GuideAddShortCutActivity activity, GuideAddShortCutActivity.IconAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int position = msg.arg1;
		adapter.selectedIndex = position;
		adapter.notifyDataSetChanged();

		activity.prefs.putInt("shortcutIconStyle", position);

		// Position 0 stores a fixed name instead of iconNames[0]; position 2, for example, stores
		// iconNames[2].
		if (position == 0) {
			activity.prefs.putString("shortcutName", "微信");
		} else {
			activity.prefs.putString("shortcutName", activity.iconNames[position]);
		}
	}
}
