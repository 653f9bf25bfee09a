/*
 * Forwards the clicked row's index to a handler in arg1 instead of updating the list directly. The
 * selection change is then processed later on the handler's own thread, where IconStyleHandler2
 * stores and saves it; the row id is ignored.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class IconStyleItemClickListener implements AdapterView.OnItemClickListener {

    final AddShortCutActivity activity;
    private final Handler handler;

    IconStyleItemClickListener(final AddShortCutActivity activity1, Handler handler1) {
        activity = activity1;
        handler = handler1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        final int position = index;
        Message message = handler.obtainMessage();
        message.arg1 = position;
        handler.sendMessage(message);
    }
}
