/*
 * Passes a grid item tap to the handler as a message carrying the position in arg1, but only while
 * isGuideCreateShortcut is false; ShortcutCreateClickListener sets it to true, which locks the
 * icon choice after creation.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class IconItemClickListener implements AdapterView.OnItemClickListener {
	final GuideAddShortCutActivity activity;
	private final Handler handler;

	IconItemClickListener(GuideAddShortCutActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		boolean isGuideCreateShortcut = activity.prefs.getBoolean("isGuideCreateShortcut", false);
		if (!isGuideCreateShortcut) {
			Message msg = handler.obtainMessage();
			msg.arg1 = position;
			handler.sendMessage(msg);
		}
	}
}
