/*
 * Stand-in for the umeng social SDK's QQ sign-on handler (see UMSsoHandler).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}
}
