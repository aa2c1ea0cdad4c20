/*
 * Shows a cache size string sent as msg.obj, on the thread whose looper this handler was created
 * on.
 */
package com.brimenex.fragment;

import android.os.Handler;
import android.os.Message;

public class CacheSizeHandler extends Handler {
	final SettingFragment fragment;

	public CacheSizeHandler(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	/**
	 * msg.obj must be a String; "3.2" is shown as "(3.2M)".
	 */
	public void handleMessage(Message msg) {
		String cacheSize = (String) msg.obj;
		fragment.cacheSizeText.setText("(" + cacheSize + "M)");
	}
}
