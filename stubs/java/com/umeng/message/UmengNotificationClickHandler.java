/*
 * Stand-in for the umeng push SDK's notification click handler: PushAgent.click hands it the
 * clicked message.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
