/*
 * Applies an icon style picked in the list. The position arrives in arg1, becomes the adapter's
 * selected row, triggers a redraw of the list and is saved under shortcutIconStyle, the key that
 * ShortcutStyleListener reads back.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.os.Message;

class IconStyleHandler2 extends Handler {

    final AddShortCutActivity activity;
    private final AddShortCutActivity.IconStyleAdapter adapter;

    IconStyleHandler2(final AddShortCutActivity activity1, AddShortCutActivity.IconStyleAdapter iconStyleAdapter) {
        activity = activity1;
        adapter = iconStyleAdapter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        final int position = message.arg1;

        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        activity.settings.put("shortcutIconStyle", position);
    }
}
