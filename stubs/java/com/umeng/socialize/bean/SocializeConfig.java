/*
 * Stand-in for the umeng social SDK's config, as UMSocialService.getConfig() returns it. The
 * stand-in starts no sign-in activity, so no activity result belongs to a sign-in handler.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
