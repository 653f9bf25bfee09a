/*
 * Lazily created, synchronized singleton whose answer to whether the app's screens appear in
 * recents is always false.
 */
package com.veltanor.lockwechat.mini.settings;

/**
 * 本应用的界面是否显示在最近任务列表中
 */
public class RecentTaskConfig {
	private static RecentTaskConfig instance;

	public static synchronized RecentTaskConfig getInstance() {
		if (instance == null) {
			instance = new RecentTaskConfig();
		}
		return instance;
	}

	public boolean isVisibleInRecents() {
		return false;
	}
}
