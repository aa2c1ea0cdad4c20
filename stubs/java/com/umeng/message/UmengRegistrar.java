/*
 * Stand-in for the umeng push SDK's registrar: with no push service there is no device token, so
 * it answers "" as the SDK does before registration completes.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

	public static String getRegistrationId(Context context) {
		return "";
	}
}
