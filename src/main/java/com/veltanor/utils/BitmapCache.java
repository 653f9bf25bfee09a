/*
 * Process-wide map from string keys to bitmaps, with every access synchronized on the single
 * instance; nothing is evicted until clear empties it.
 */
package com.veltanor.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * 图片缓存
 */
public class BitmapCache {
	private static BitmapCache instance;
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public synchronized Bitmap get(String key) {
		return cache.get(key);
	}

	/**
	 * Argument order is bitmap first, key second.
	 */
	public synchronized void put(Bitmap bitmap, String key) {
		cache.put(key, bitmap);
	}

	public synchronized void clear() {
		cache.clear();
	}
}
