/*
 * Shows short toasts and tests text for blankness; "  " counts as empty.
 */
package com.brimenex.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class ToastUtil {

	/**
	 * Shows a short toast with the given text.
	 */
	public static void show(Context context, String text) {
		// This must run on a thread with a Looper, normally the UI thread.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * True for null and for text that is empty after trimming.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
