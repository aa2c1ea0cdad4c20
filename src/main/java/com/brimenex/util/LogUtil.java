/*
 * Logs messages at info level under one tag; String.valueOf makes a null message log as "null".
 */
package com.brimenex.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

	private static final String TAG = "brimenex";

	public static void log(String message) {
		Log.i(TAG, String.valueOf(message));
	}
}
