/*
 * Applies shortcut changes posted from other threads to the shortcut screen on the handler's
 * thread. Message 1 reloads the icon from the saved style. Message 2 shows the name carried in obj
 * and saves it.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.os.Message;

class ShortCutHandler extends Handler
{
  final AddShortCutActivity shortCutActivity;

  ShortCutHandler(AddShortCutActivity paramAddShortCutActivity)
  {
    shortCutActivity = paramAddShortCutActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Message 1 returns early. Message 2 falls out of the switch into the name code below. Any
    // other code is ignored.
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
      shortCutActivity.iconView
          .setBackgroundDrawable(shortCutActivity.activity
              .getResources()
              .getDrawable(
                  shortCutActivity.iconResIds[shortCutActivity.settings
                      .getInt("shortcutIconStyle", 0)]));
      return;
    case 2:
    }
    // obj must be a String here, otherwise the cast throws.
    String str = (String) paramMessage.obj;
    shortCutActivity.nameView.setText(str);
    shortCutActivity.settings.putString("shortcutName", str);
  }
}
