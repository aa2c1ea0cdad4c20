/*
 * Stand-in for the umeng social SDK's single-sign-on handler base: registering it and passing an
 * activity result to it do nothing, since the stand-in service starts no sign-in activity.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	public void addToSocialSDK() {
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
