package com.veltanor.lockwechat.mini.settings;

import android.content.Context;

import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;

public class Settings {

	public static final int STATE_ZERO = 0;
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;

	public static String serviceUrl = "http://lockwebservice.vendor.example/getservice.aspx";

	public String host = "http://webserver.vendor.example";
	public int port = 80;
	public String packageServiceUrl = host + ":" + port + "/PackageService.asmx";
	public String jsonUrl = host + "/GetJson.aspx";
	
	public int ZERO = 0;
	public int ONE = 1;
	public int TWO = 2;
	public int THREE = 3;
	public int defaultLockMode = ZERO; // 未设置密码
	public int MODE_DIGITAL = ONE; // 数字密码
	public int MODE_GRAPHIC = TWO; // 图形密码
	public int secondDigitalPwdType = THREE;
	public int[] retryIntervals = {5*1000, 15*1000, 30*1000, 60*1000, 300*1000};


	private static Settings instance;

	public static Settings getInstance() {
		if (instance == null) {
			instance = new Settings();
		}

		return instance;
	}
	
	/**
	 * 记录第一次启动的时间
	 */
	public void init(Context context) {
		SharedPrefs prefs = SharedPrefs.getInstance(context);
		if (prefs.getLong(getAppInstallTimeKey(), 0L) == 0L) {
			prefs.put(getAppInstallTimeKey(), System.currentTimeMillis());
		}
	}

	/**
	 * Warning: Use it onlly for debugging purpose
	 * */
	public void useTestServers(Context context) {
		if (Logger.isDebug()) {
			packageServiceUrl = "http://192.168.1.212:8089/PackageService.asmx";
			jsonUrl = "http://192.168.1.212:8089/GetJson.aspx";
			serviceUrl = "http://192.168.1.212:8076/getservice.aspx";
		}
	}

	public String getSetPasswordLockKey() {
		return "isSetPasswordLock";
	}

	public String getPwdTypeKey() {
		return "setPwdType";
	}

	public String getCamouflageTypeKey() {
		return "camouflageType";
	}

	public static String getNoPwdLockKey() {
		return "isNoPwdLock";
	}

	public static String getNoPwdLockFKey() {
		return "isNoPwdLockF";
	}

	public static String getFigPrintSequenceKey() {
		return "figPrintSequence";
	}

	public String getDigitalKey() {
		return "isDigital";
	}

	public String getProtectAppKey() {
		return "protectapp";
	}

	public String getOpenSettingsKey() {
		return "openSettings";
	}

	public String getDisplayKey() {
		return "isDisplay";
	}

	public String getVibrationKey() {
		return "isVibration";
	}

	public String getProtectPwdQuesKey() {
		return "protectPwdQues";
	}

	public String getProtectPwdContentKey() {
		return "protectPwdContent";
	}

	public String getGraphicPwdKey() {
		return "graphicPwd";
	}

	public String getDigitalValueKey() {
		return "getDigital";
	}

	public String getCamouflagePwdKey() {
		return "getCamouflagePwd";
	}

	public String getAppOpenWxKey() {
		return "appOpenWx";
	}

	public String getDelaySetKey() {
		return "delaySet";
	}

	public String getDelayValueKey() {
		return "delayValue";
	}

	public String getIsTimepwdKey() {
		return "isTimepwd";
	}

	public String getTimepwdKey() {
		return "timepwd";
	}

	public static String getClosingTimeKey() {
		return "ggClosingTime";
	}

	public static String getStartTimeKey(int i) {
		return "ggStartTime_" + i;
	}

	public static String getNumTimeKey() {
		return "ggNumTime";
	}

	public static String getAppInstallTimeKey() {
		return "getAppInstallTime";
	}

	public String getHideIconKey() {
		return "isHideIcon";
	}

	public String getSecretFlagKey() {
		return "secretFlag";
	}

	public String getDelayModeKey() {
		return "delayMode";
	}
}
