/*
 * Stand-in for the umeng analytics SDK (an analytics service is not rebuilt here): the session and
 * event calls are accepted and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}
}
