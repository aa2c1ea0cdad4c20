/*
 * Reads and writes single string and boolean values in private SharedPreferences files named by
 * the caller. A missing key returns the given default.
 */
package com.brimenex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储工具类: each value lives in the named preferences file under its key.
 */
public class PrefsUtil {

	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String file, String key, String defValue) {
		// A key stored with another type throws ClassCastException.
		return prefs(context, file).getString(key, defValue);
	}

	public static void putString(Context context, String file, String key, String value) {
		// commit writes to disk synchronously on the calling thread, and its success result is not
		// checked.
		prefs(context, file).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
		return prefs(context, file).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String file, String key, boolean value) {
		prefs(context, file).edit().putBoolean(key, value).commit();
	}
}
