package com.veltanor.lockwechat.mini.filecrypt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.veltanor.lockwechat.mini.broad.BootReceiver;
import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.utils.SharedPrefs;
import com.veltanor.utils.http.HttpClient;
import com.veltanor.utils.http.HttpClient.HttpHeader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtectManager {
	private int rebootNormal = 0;
	private int rebootError = 0;
	private int serNormal = 0;
	private int serError = 0;
	private int minIntervalMinutes = 32;

	private boolean sysTimeOk;
	private boolean devTimeOk;

	private String imei;
	private String osVersion;
	private String deviceModel;
	private String appRelease;

	Context context;
	private SharedPrefs prefs;

	private static ProtectManager instance;

	static final String TAG = ProtectManager.class.getSimpleName();

	public static ProtectManager getInstance(Context context) {
		if (instance == null) {
			instance = new ProtectManager(context);
		}
		return instance;
	}

	private ProtectManager(Context context) {
		this.context = context;
		prefs = SharedPrefs.getInstance(this.context);

		loadState();
	}

	private void loadState() {
		rebootNormal = prefs.get("rebootNor", 0);
		rebootError = prefs.get("rebootEr", 0);
		serNormal = prefs.get("serNor", 0);
		serError = prefs.get("serEr", 0);

		imei = getImei();
		osVersion = getOsVersion();
		deviceModel = getDeviceModel();
		appRelease = getAppVersion();

		sysTimeOk = false;
		devTimeOk = false;
	}

	private int elapsedMinutes() {
		return (int) (SystemClock.elapsedRealtime() / 1000 / 60);
	}

	private long currentMinutes() {
		return System.currentTimeMillis() / 1000 / 60;
	}

	private String getOsVersion() {
		String osVersion = prefs.get("SystemOs", "null");

		if ("null".equals(osVersion)) {
			osVersion = android.os.Build.VERSION.RELEASE;
			prefs.put("SystemOs", osVersion);
		}

		return osVersion;
	}

	private String getDeviceModel() {
		String deviceModel = prefs.get("DeviceMsg", "null");

		if ("null".equals(deviceModel)) {
			deviceModel = android.os.Build.MODEL;
			prefs.put("DeviceMsg", deviceModel);
		}

		return deviceModel;
	}

	private String getImei() {
		String imei = prefs.get("Imei", "null");
		if ("null".equals(imei)) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imeiTmp = tm.getDeviceId();
			imei = imeiTmp;
			prefs.put("Imei", imeiTmp);
		}

		return imei;
	}

	private String getAppVersion() {
		String version = null;

		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	public void startUpload() {
		// 数据上传
		new UploadThread(this).start();

		MiniHelper.scheduleStatisticsAlarm(context);
	}

	final void upload() {
		JSONObject object = buildReport();

		try {
			object.put("IMEI", imei);
			object.put("OS", osVersion);
			object.put("DEV", deviceModel);
			object.put("APP_RELEASE", appRelease);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		ArrayList<HttpHeader> headers = new ArrayList<HttpHeader>();
		HttpHeader header = new HttpHeader();
		header.setName("Content-Type");
		header.setValue("application/x-www-form-urlencoded; charset=utf-8");

		headers.add(header);

		Log.e(TAG, object.toString());

		String posturl = "http://help.wap.vendor.example/count/entry";

		byte[] resultByte = HttpClient.post(this.context, posturl,
				object.toString(), null, headers);

		if (resultByte != null) {
			try {
				String result = new String(resultByte, "UTF-8");
				Log.i(TAG, "result =" + result);

				if ("插入成功".equals(result)) {
					Log.e(TAG, "插入成功");

					prefs.put("rebootNor", 0);
					prefs.put("rebootEr", 0);
					prefs.put("serNor", 0);
					prefs.put("serEr", 0);
					loadState();
				} else if ("缺少参数".equals(result)) {
					Log.e(TAG, "缺少参数");
				} else if ("数据错误".equals(result)) {
					Log.e(TAG, "数据错误");
				} else if ("没有数据".equals(result)) {
					Log.e(TAG, "没有数据");
				} else {
					Log.e(TAG, "数据保存失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "无返回数据");
		}
	}

	/**
	 * 生成统计报告
	 * 
	 * @return 报告
	 */
	final JSONObject buildReport() {
		JSONObject jsonObject = new JSONObject();

		if (BootReceiver.bootCompleted) {
			rebootNormal = rebootNormal + 1;
			serNormal = serNormal + 1;
			BootReceiver.bootCompleted = false;
			Log.e("后台服务状态统计", "自启动成功");

			prefs.put("rebootNor", rebootNormal);
			prefs.put("serNor", serNormal);

			prefs.put("LastUpSysTime", currentMinutes()); // 记录当前系统时间
			prefs.put("LastUpDevTime", elapsedMinutes()); // 记录当前设备启动时间(分钟)

			try {
				jsonObject.put("RE_NOR", rebootNormal);
				jsonObject.put("SER_NOR", serNormal);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {

			long LastUpSysTime = prefs.get("LastUpSysTime", 0L);
			long LastUpSysTimeTmp = currentMinutes();

			int LastUpDevTime = prefs.get("LastUpDevTime", 0);
			int lastUpDevTimeTmp = elapsedMinutes();

			/* 保存最新的时间 */
			prefs.put("LastUpSysTime", LastUpSysTimeTmp);
			prefs.put("LastUpDevTime", lastUpDevTimeTmp);

			if (LastUpDevTime != 0 && lastUpDevTimeTmp - LastUpDevTime < 0) {
				rebootError = rebootError + 1;
				serNormal = serNormal + 1;
				Log.e("后台服务状态统计", "自启动失败");

				prefs.put("rebootEr", rebootError);
				prefs.put("serNor", serNormal);

				try {
					jsonObject.put("RE_ABNOR", rebootError);
					jsonObject.put("SER_NOR", serNormal);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (LastUpSysTime != 0
						&& LastUpSysTimeTmp - LastUpSysTime
								- lastUpDevTimeTmp > 5) {
					rebootError = rebootError + 1;
					serNormal = serNormal + 1;
					Log.e("后台服务状态统计", "自启动失败");

					prefs.put("rebootEr", rebootError);
					prefs.put("serNor", serNormal);

					try {
						jsonObject.put("RE_ABNOR", rebootError);
						jsonObject.put("SER_NOR", serNormal);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					long interval = LastUpSysTimeTmp - LastUpSysTime;
					int devInterval = lastUpDevTimeTmp - LastUpDevTime;

					if (interval > 0) {
						if (LastUpSysTime != 0
								&& interval >= minIntervalMinutes) {
							sysTimeOk = false;
						} else {
							sysTimeOk = true;
						}
					} else {
						sysTimeOk = true;
					}

					if (devInterval > 0) {
						if (LastUpDevTime != 0
								&& devInterval >= minIntervalMinutes) {
							devTimeOk = false;
						} else {
							devTimeOk = true;
						}
					} else {
						devTimeOk = true;
					}

					Log.e(TAG, String.valueOf(sysTimeOk));
					Log.e(TAG, String.valueOf(devTimeOk));

					if (devTimeOk && sysTimeOk) {
						Log.e(TAG, "A");
						serNormal = serNormal + 1;
						prefs.put("serNor", serNormal);

						try {
							jsonObject.put("TYPE", "A");
							jsonObject.put("SER_NOR", serNormal);
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else if (!devTimeOk && !sysTimeOk) {
						Log.e(TAG, "D");
						serError = serError + 1;
						prefs.put("serEr", serError);

						try {
							jsonObject.put("TYPE", "D");
							jsonObject.put("SER_ABNOR", serError);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else {
						String type = null;
						if (devTimeOk && !sysTimeOk) {
							Log.e(TAG, "B");
							type = "B";

						} else if (!devTimeOk && sysTimeOk) {
							Log.e(TAG, "C");
							type = "C";
						}
						serError = serError + 1;
						prefs.put("serEr", serError);

						try {
							jsonObject.put("TYPE", type);
							jsonObject.put("SER_ABNOR", serError);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}
			}
		}

		return jsonObject;
	}
}
