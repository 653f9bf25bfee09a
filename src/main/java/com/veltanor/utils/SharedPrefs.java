/*
 * Typed reads and synchronous writes on the private preferences file lockwechat. Each getInstance
 * call builds a new wrapper over that same file. The overloaded get and put choose a stored type
 * from the argument, so the type of a literal decides whether an int, long, boolean or string is
 * read or written.
 */
package com.veltanor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的SharedPreferences读写
 */
public class SharedPrefs {
	private final SharedPreferences prefs;

	private SharedPrefs(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("lockwechat", Context.MODE_PRIVATE);
	}

	public static SharedPrefs getInstance(Context context) {
		return new SharedPrefs(context);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	/**
	 * get(key, 0) picks this int overload; a value written with put(key, long) must be read with a
	 * long default such as 0L, because SharedPreferences throws ClassCastException when the stored
	 * type differs.
	 */
	public int get(String key, int defValue) {
		return getInt(key, defValue);
	}

	public long get(String key, long defValue) {
		return getLong(key, defValue);
	}

	public String get(String key, String defValue) {
		return getString(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes before returning; its boolean result is dropped.
		prefs.edit().putBoolean(key, value).commit();
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, int value) {
		putInt(key, value);
	}

	public void put(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	public void put(String key, boolean value) {
		putBoolean(key, value);
	}

	public void put(String key, String value) {
		putString(key, value);
	}
}
