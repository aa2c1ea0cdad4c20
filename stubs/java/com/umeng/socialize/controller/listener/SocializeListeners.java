/*
 * Stand-in for the umeng social SDK's listener holder: the auth listener (doOauthVerify) and the
 * data listener (getPlatformInfo), with the members the login screen implements.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

	public interface UMAuthListener {
		void onStart(SHARE_MEDIA platform);

		void onComplete(Bundle value, SHARE_MEDIA platform);

		void onError(SocializeException e, SHARE_MEDIA platform);

		void onCancel(SHARE_MEDIA platform);
	}

	public interface UMDataListener {
		void onStart();

		void onComplete(int status, Map<String, Object> info);
	}
}
