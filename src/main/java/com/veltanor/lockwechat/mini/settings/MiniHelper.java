/*
 * Static helpers for the lock app: storage paths, channel and version lookup, dialog and popup
 * building, and the alarms and service starts that the broad receivers use. Each receiver that
 * starts the service goes through startLockServiceWithMode, which reads two saved switches on
 * every call. scheduleRepeatingAlarm targets AlarmeReceiver and scheduleStatisticsAlarm targets
 * ServiceStatisticsReceiver. They use PendingIntent request codes 0 and 1, so one alarm does not
 * replace the other. isChannelAllowed combines getChannel, getVersionName and readStream into a
 * blocking HTTP check.
 */
package com.veltanor.lockwechat.mini.settings;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.R;
import com.veltanor.lockwechat.mini.broad.AlarmeReceiver;
import com.veltanor.lockwechat.mini.broad.ServiceStatisticsReceiver;
import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.utils.AppConfig;
import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;
import com.veltanor.utils.NetworkUtils;
import com.veltanor.utils.SharedPrefs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MiniHelper {
	private static final String logTag = MiniHelper.class.getSimpleName();

	/**
	 * 根据不同的模式获取存储路径
	 */
	public static String getStoragePath(Context context) {
		// Both branches end in a slash, so callers can append a file name directly.
		if (AppConfig.getInstance().useExternalStorage()) {
			return AppConfig.getInstance().getExternalStoragePath() + "/veltanor/"
					+ "lockwechat" + "/";
		} else {
			return AppConfig.getInstance().getInternalStoragePath(context) + "/";
		}
	}

	/**
	 * Returns the UMENG_CHANNEL meta-data as text, or "0" when it is absent or cannot be read; for
	 * example, an integer meta-data value 5 comes back as "5".
	 */
	public static String getChannel(Context context) {
		String channel = "0";
		Object ob = null;
		try {
			// A missing meta-data bundle throws inside the try, so that case also ends with the
			// default.
			ob = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.get("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("getChannel", e.getMessage());
		}
		if (ob != null) {
			channel = ob.toString();
		} else {
			Logger.debug(logTag,
					"Could not read UMENG_CHANNEL meta-data from AndroidManifest.xml");
		}
		Logger.debug(logTag, "channle =" + channel);
		return String.valueOf(channel);
	}

	/**
	 * 显示对话框
	 */
	public static Dialog createDialog(Context context, int layoutid) {
		// show() runs before setContentView because AlertDialog installs its own content when
		// first shown, which would replace a view set earlier; the dialog is already visible when
		// it is returned.
		AlertDialog aDialog = new AlertDialog.Builder(context).create();
		aDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		aDialog.show();
		View view = DensityUtil.inflate(context, layoutid);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
		aDialog.setContentView(view);
		return aDialog;
	}

	/**
	 * Builds a popup of 96 by 125 dp with the digital and graphic unlock rows; both rows share one
	 * click listener, which receives the row layout as the clicked View.
	 */
	public static PopupWindow createUnlockMethodPopup(Context context,
			View.OnClickListener listener) {
		PopupWindow unlockMethodPopup = new PopupWindow(context);
		View windView = DensityUtil.inflate(context, R.layout.unlock_meth_wind_view);

		TextView textViewDigital = (TextView) windView
				.findViewById(R.id.lock_digital);
		TextView textViewGraphic = (TextView) windView
				.findViewById(R.id.lock_graphic);

		RelativeLayout rlDigital = (RelativeLayout) windView
				.findViewById(R.id.layout_lock_digital);
		RelativeLayout rlGraphic = (RelativeLayout) windView
				.findViewById(R.id.layout_lock_graphic);

		// Index 0 is the normal colour and index 1 the pressed colour, in the order
		// TextColorTouchListener reads them.
		int[] colors = { R.color.setting_window_n, R.color.setting_window_p };
		rlDigital.setOnClickListener(listener);
		rlGraphic.setOnClickListener(listener);

		rlDigital.setOnTouchListener(new TextColorTouchListener(context,
				textViewDigital, colors));
		rlGraphic.setOnTouchListener(new TextColorTouchListener(context,
				textViewGraphic, colors));

		unlockMethodPopup.setBackgroundDrawable(context.getResources()
				.getDrawable(android.R.color.transparent));
		unlockMethodPopup.setContentView(windView);
		int unlockMethodPopupWidth = DensityUtil.dip2px(context, 96f);
		unlockMethodPopup.setWidth(unlockMethodPopupWidth);
		int unlockMethodPopupHeight = DensityUtil.dip2px(context, 125f);
		unlockMethodPopup.setHeight(unlockMethodPopupHeight);
		// Focusable lets the popup take key events such as Back, and with outside touch enabled a
		// tap outside closes it.
		unlockMethodPopup.setFocusable(true);
		unlockMethodPopup.setTouchable(true);
		unlockMethodPopup.setOutsideTouchable(true);
		unlockMethodPopup.setAnimationStyle(R.style.AnimationWindow);
		return unlockMethodPopup;
	}

	/**
	 * 启动服务
	 */
	public static void startLockService(Context context) {
		startLockServiceWithMode(context, 0);
	}

	/**
	 * Starts LockWechatService only when the protect-app switch (default true) and the
	 * password-lock switch (default false) are both true, so nothing starts until the
	 * password-lock switch has been set. reqCode is passed unchanged as the SERVICE_START extra,
	 * for example 29 from BootReceiver.
	 */
	public static void startLockServiceWithMode(Context context, int reqCode) {
		boolean serviceIsOpen = SharedPrefs.getInstance(context).getBoolean(
				Settings.getInstance().getProtectAppKey(), true);
		boolean isLock = SharedPrefs.getInstance(context).getBoolean(
				Settings.getInstance().getSetPasswordLockKey(), false);
		if (serviceIsOpen  && isLock) {
			// 启动LockWechatService
			Intent intent = new Intent(context, LockWechatService.class);
			intent.putExtra("SERVICE_START", reqCode);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startService(intent);
		}
	}

	/**
	 * 每10秒重复发送一次闹钟广播
	 */
	public static void scheduleRepeatingAlarm(Context context) {
		// Request code 0 together with this target and action identifies the alarm, so a second
		// call replaces the existing alarm instead of adding another.
		Intent intent = new Intent(context, AlarmeReceiver.class);
		intent.setAction("com.veltanor.lockwechat.alarm");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, 0);
		// Counting from now makes the first broadcast fire at once and then every 10,000 ms of
		// elapsed time, waking the device if it is asleep.
		long firstTime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 10
				* 1000, pendingIntent);
	}

	/**
	 * 回到原生界面
	 */
	public static void goToHome(Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.info(logTag, "ex=" + e.getMessage());
		}
	}

	public static void applyIntentFlags(Intent intent) {
		// Only adds a flag and never clears one, so an exclude flag the caller already set stays
		// even when recents are visible.
		if (!RecentTaskConfig.getInstance().isVisibleInRecents()) {
			intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		}
	}

	/**
	 * 30分钟后触发统计广播
	 */
	public static void scheduleStatisticsAlarm(Context context) {
		Intent intent = new Intent(context, ServiceStatisticsReceiver.class);
		intent.setAction("com.veltanor.lockwechat.statistics");
		// Request code 1 keeps this PendingIntent separate from the repeating alarm's code 0.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1,
				intent, 0);
		long firstTime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// One-shot alarm at 30 * 60 * 1000 = 1,800,000 ms from now; calling again before it fires
		// replaces the pending alarm.
		am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime + 30 * 60 * 1000,
				pendingIntent);
	}

	/**
	 * Reads to end of stream in 4 KB chunks and decodes only once at the end, so a multi-byte
	 * character split across two chunks is still decoded correctly. The stream stays open for the
	 * caller, and an empty stream gives an empty string.
	 */
	public static String readStream(InputStream inputStream, String charset)
			throws Exception {
		ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
		byte[] data = new byte[4 * 1024];
		int len = 0;
		while ((len = inputStream.read(data, 0, 4 * 1024)) != -1) {
			outputstream.write(data, 0, len);
		}
		byte[] resultData = outputstream.toByteArray();
		return new String(resultData, charset);
	}

	/**
	 * 获取VersionName
	 */
	public static String getVersionName(Context context) {
		// Returns null when the package info cannot be read, and isChannelAllowed treats that as
		// not allowed.
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		int version;
		String versionName = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionCode;
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 判断当前版本渠道是否能启动服务
	 */
	public static boolean isChannelAllowed(Context context) {
		// Returns true only if channel and version name are non-empty, the network is available,
		// the server answers 200, and the body is exactly "1" or the not-found text. "2", any
		// other body, other status codes, no network and exceptions all give false; the body is
		// not trimmed, so "1\n" gives false.
		String channel = MiniHelper.getChannel(context);
		String versionName = MiniHelper.getVersionName(context);
		Logger.info("ad_channel_version", "umengChannel=" + channel
				+ "....versionName=" + versionName);
		if (channel != null && versionName != null
				&& !TextUtils.isEmpty(channel) && !TextUtils.isEmpty(versionName)) {
			if(NetworkUtils.isNetworkAvailable(context)){
				InputStream inputStream = null;
				HttpURLConnection con = null;
				String path = "http://help.wap.example/mini/mini_state?versionName="
						+ versionName + "&UMENG_CHANNEL=" + channel;
				try {
					URL url = new URL(path);
					Logger.info("ad_channel_version", "new URL(path)");
					con = (HttpURLConnection) url
							.openConnection();
					Logger.info("ad_channel_version",
							"(HttpURLConnection) url.openConnection()");
					// Each timeout is 2,000 ms, so a slow server can block for about 4 s, and
					// Android rejects this network call on the main thread.
					con.setConnectTimeout(2000);
					con.setReadTimeout(2000);
					con.setRequestMethod("GET");
					con.connect();
					Logger.info("ad_channel_version", "con.connect();");
					int code = con.getResponseCode();
					Logger.info("ad_channel_version", "con.getResponseCode();");

					// Any other status falls through to the final return false.
					if (code == 200) {
						Logger.info("ad_channel_version", "responseCode == 200");
						inputStream = con.getInputStream();
						String result = MiniHelper.readStream(inputStream,
								"utf-8");
						if (result != null && !TextUtils.isEmpty(result)) {
							Logger.info("ad_channel_version", "按渠道和版本：result="
									+ result);
							if ("1".equals(result)) {
								return true;
							} else if ("2".equals(result)) {
								return false;
							}else if("查无此数据".equals(result)){
								//默认开启服务
								return true;
							}
						}else{
							return false;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.info("ad_channel_version", "网络异常");
					return false;
				} finally {
					if (con != null) {
						con.disconnect();
					}
				}
			}
		}
		return false;
	}

	/***
	 * TextView改变文字颜色用
	 */
	public static class TextColorTouchListener implements
			View.OnTouchListener {
		private TextView textView;

		private Resources resources;

		/**
		 * colors[0] is applied on release and colors[1] on press; both are resource ids that are
		 * resolved at touch time.
		 */
		private int[] colors = new int[2];

		/**
		 * Uses the dialog text colour pair when no colours are passed.
		 */
		public TextColorTouchListener(Context context, TextView textView) {
			this.textView = textView;
			resources = context.getResources();
			colors[0] = R.color.dia_text_n;
			colors[1] = R.color.dia_text_p;
		}

		public TextColorTouchListener(Context context, TextView textView, int[] colors) {
			this.textView = textView;
			resources = context.getResources();
			this.colors = colors;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Only press and release change the colour, and a disabled TextView keeps its current
			// colour.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (textView.isEnabled()) {
						textView.setTextColor(resources.getColor(colors[1]));
					}
					break;
				case MotionEvent.ACTION_UP:
					if (textView.isEnabled()) {
						textView.setTextColor(resources.getColor(colors[0]));
					}
					break;
			}
			// Returning false leaves the event unconsumed, so the view's click listener still
			// fires.
			return false;
		}
	}
}
