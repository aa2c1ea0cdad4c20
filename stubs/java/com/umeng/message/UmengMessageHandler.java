/*
 * Stand-in for the umeng push SDK's message handler: PushAgent.deliver hands it each message;
 * a message with custom content goes to dealWithCustomMessage, any other is turned into a
 * notification through getNotification.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	public Notification getNotification(Context context, UMessage msg) {
		return null;
	}

	/** No large icon: the stand-in has no art of its own. */
	public Bitmap getLargeIcon(Context context, UMessage msg) {
		return null;
	}

	/** The app's own launcher icon. */
	public int getSmallIconId(Context context, UMessage msg) {
		return context.getApplicationInfo().icon;
	}
}
