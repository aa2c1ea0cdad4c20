/*
 * A Runnable that, when run, reports a click on a push message to the Umeng tracker through the
 * owner's application context. It then shows the message's custom text in a long Toast.
 */
package com.brimenex.applcation;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class MessageClickTask implements Runnable {
	final PushMessageHandler owner;

	private final UMessage message;
	private final Context context;

	MessageClickTask(PushMessageHandler owner, UMessage message, Context context) {
		this.owner = owner;
		this.message = message;
		this.context = context;
	}

	@Override
	public void run() {
		UTrack.getInstance(owner.application.getApplicationContext()).trackMsgClick(message);
		Toast.makeText(context, message.custom, Toast.LENGTH_LONG).show();
	}
}
