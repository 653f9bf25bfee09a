/*
 * Regenerates the shortcut when the target package is installed, and otherwise shows a toast. The
 * saved name and style are compared with the ones last used. The old shortcut is removed by its
 * old name and one is added under the saved name, after which the activity's fields and the
 * isFirstCreat flag record the new state.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

import com.veltanor.utils.ToastUtil;

class WechatShortcutListener implements View.OnClickListener {

    final AddShortCutActivity activity;

    WechatShortcutListener(final AddShortCutActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        if (AddShortCutActivity.isPackageInstalled(activity.context2, "com.tencent.mm")) {
            String curText = activity.settings.get("shortcutName", "微信");
            int curStyle = activity.settings.get("shortcutIconStyle", 0);

            // Both branches remove under the old name; they differ only in which name is added.
            if (activity.shortcutName.equals(curText) && (activity.iconStyle == curStyle)) {
                activity.removeShortcut(activity.shortcutName);
                activity.addShortcut(activity.shortcutName);
            } else {
                activity.removeShortcut(activity.shortcutName);
                activity.addShortcut(curText);
            }

            activity.shortcutName = curText;
            activity.iconStyle = curStyle;

            activity.settings.put("isFirstCreat", false);
            activity.addButton.setText(activity.context2.getResources().getString(R.string.generate_shortcut_again));
        } else {
            ToastUtil.show(activity.context2, "您还未安装微信");
        }
    }
}
