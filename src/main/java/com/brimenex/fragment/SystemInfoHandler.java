/*
 * Handler for MySystemInfoFragment, running on the looper of the thread that creates it. Message
 * 110000 hides the title text and shows the content layout; any other what value is ignored.
 */
package com.brimenex.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SystemInfoHandler extends Handler {
	final MySystemInfoFragment fragment;

	SystemInfoHandler(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 110000:
			fragment.titleText.setVisibility(View.GONE);
			fragment.contentLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
