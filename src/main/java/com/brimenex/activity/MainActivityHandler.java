/*
 * Handler tied to the main screen. It passes each message to the base Handler and does nothing
 * else.
 */
package com.brimenex.activity;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
	final MainActivity activity;

	MainActivityHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
