/*
 * Creates the home-screen shortcut when the com.tencent.mm package is installed, otherwise shows a
 * toast. It reads the name and icon style chosen earlier, removes the shortcut under the current
 * name, installs one, records the choice, then marks the guide step done and disables the button.
 */
package com.veltanor.lockwechat.mini;

import android.view.View;

import com.veltanor.utils.Logger;
import com.veltanor.utils.ToastUtil;

class ShortcutCreateClickListener implements View.OnClickListener {
	final GuideAddShortCutActivity activity;

	ShortcutCreateClickListener(GuideAddShortCutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (GuideAddShortCutActivity.isAppInstalled(activity.context, "com.tencent.mm")) {
			String str = activity.prefs.getString("shortcutName", "微信");
			int i = activity.prefs.getInt("shortcutIconStyle", 0);
			Logger.log(activity.TAG, "shortCutName=" + activity.shortcutName + "...str=" + str + "...shortCutStyle=" + activity.iconStyle + "...i=" + i);

			// Both branches first uninstall under the current shortcutName; when neither name nor
			// style changed, that same name is reinstalled, otherwise the newly chosen name is
			// installed.
			if (activity.shortcutName.equals(str) && activity.iconStyle == i) {
				activity.uninstallShortcut(activity.shortcutName);
				activity.installShortcut(activity.shortcutName);
			} else {
				activity.uninstallShortcut(activity.shortcutName);
				activity.installShortcut(str);
			}
			activity.shortcutName = str;
			activity.iconStyle = i;

			activity.prefs.putBoolean("isFirstCreat", false);
			activity.addShortcutBtn.setText(activity.context.getResources().getString(R.string.generate_shortcut_complete));
			activity.addShortcutBtn.setEnabled(false);
			activity.addShortcutBtn.setClickable(false);
			activity.addShortcutBtn.setBackgroundColor(activity.resources.getColor(R.color.guide_normal_disclick_text));
			// With this set, IconItemClickListener ignores further icon taps.
			activity.prefs.putBoolean("isGuideCreateShortcut", true);
			activity.guideCompleted = true;
			activity.guideNextBtn.setBackgroundResource(R.drawable.guide_next_icon);
			activity.guideNextTxtBtn.setTextColor(activity.resources.getColor(R.color.guide_black_text));
		} else {
			ToastUtil.show(activity.context, "您还未安装微信");
		}
	}
}
