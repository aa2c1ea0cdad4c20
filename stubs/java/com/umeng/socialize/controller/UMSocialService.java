/*
 * Stand-in for the umeng social SDK's sign-in service (no QQ, Sina or WeChat can be reached here).
 * It signs in only with an account that the caller's own code put there through setAccount: the
 * auth listener gets a bundle with that account's "uid", the data listener gets status 200 and
 * that account's info map. A platform without an account reports a cancel (auth) or status 404
 * with no map (data). Listeners are called at once, on the calling thread.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

	private static final Map<SHARE_MEDIA, String> uids = new HashMap<SHARE_MEDIA, String>();
	private static final Map<SHARE_MEDIA, Map<String, Object>> infos = new HashMap<SHARE_MEDIA, Map<String, Object>>();

	private final SocializeConfig config = new SocializeConfig();

	/**
	 * Sets the account the next sign-in with this platform hands over; a null uid removes it.
	 * info is the map getPlatformInfo delivers (e.g. "screen_name", "profile_image_url" for QQ and
	 * Sina; "openid", "nickname", "headimgurl" for WeChat).
	 */
	public static void setAccount(SHARE_MEDIA platform, String uid, Map<String, Object> info) {
		if (uid == null) {
			uids.remove(platform);
			infos.remove(platform);
		} else {
			uids.put(platform, uid);
			infos.put(platform, info);
		}
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		String uid = uids.get(platform);
		if (uid == null) {
			listener.onCancel(platform);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", uid);
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		Map<String, Object> info = infos.get(platform);
		if (uids.get(platform) == null || info == null) {
			listener.onComplete(404, null);
			return;
		}
		listener.onComplete(200, new HashMap<String, Object>(info));
	}
}
