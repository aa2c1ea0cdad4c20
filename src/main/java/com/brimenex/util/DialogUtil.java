/*
 * Shows a one-button message dialog. Call it on the UI thread with a context that can show
 * windows, such as an Activity.
 */
package com.brimenex.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框工具类
 */
public class DialogUtil {

	/**
	 * Shows the message in a dialog with one button that closes it.
	 */
	public static void showMessage(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
	}
}
