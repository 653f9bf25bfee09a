/*
 * Home-screen shortcut entry. If protection is enabled (the default is on), it starts and binds
 * LockWechatService, then launches WeChat's launcher activity by explicit component and finishes.
 * If WeChat is not installed it shows a toast. onDestroy unbinds if a bind was recorded.
 */
package com.veltanor.lockwechat.mini;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.veltanor.lockwechat.mini.service.ILockService;
import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.SharedPrefs;
import com.veltanor.utils.ToastUtil;

/**
 * 启动器主入口（桌面快捷方式）
 */
public class ShortCutActivity extends BaseActivity {
    private ShortCutServiceConnection serviceConnection = new ShortCutServiceConnection();
    private ILockService lockService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        boolean protectEnabled = prefs.getBoolean(Settings.getInstance().getProtectAppKey(), true);
        if (protectEnabled) {
            context.startService(new Intent(context, LockWechatService.class));
            if (null != serviceConnection) {
                serviceConnection.bindLockService();
            }
        }
        Intent intent = new Intent();
        // An explicit package and activity name, so a missing app surfaces as
        // ActivityNotFoundException below.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"); // 微信的包名和Activity
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "您还未安装微信");
        } catch (Exception e) {
            // pass
        }
        // Finishes in every case, including when the launch failed, so onDestroy soon unbinds the
        // service.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing when protection was off, because no bind was recorded.
        serviceConnection.unbindLockService();
    }

    private class ShortCutServiceConnection implements ServiceConnection {
        private boolean bound = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            lockService = ILockService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            lockService = null;
        }

        public void bindLockService() {
            if (!bound) {
                Intent serviceIntent = new Intent(context, LockWechatService.class);
                context.bindService(serviceIntent, this, BIND_AUTO_CREATE);
                bound = true;
            }
        }

        public void unbindLockService() {
            if (bound) {
                context.unbindService(this);
                bound = false;
            }
        }
    }
}
