package com.veltanor.lockwechat.mini.broad;

import android.app.admin.DeviceAdminReceiver;

/**
 * 设备管理器接收器，防止卸载
 */
public class AntiUninstallReceiver extends DeviceAdminReceiver {
}
