/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. With no
 * manager or no active network, every check returns false.
 */
package com.brimenex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isMobileNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Only the type is checked, so a mobile network that is still connecting counts.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * 3G and later mobile networks count as 3G; GPRS, EDGE and CDMA 1x do not.
	 */
	public static boolean is3GNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null) {
			return false;
		}
		// Only the listed subtypes give false. Any other subtype, NETWORK_TYPE_UNKNOWN included,
		// gives true, and the network type itself is not checked.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false;
		default:
			return true;
		}
	}
}
