/*
 * Receives Umeng push messages. A custom message is posted to the main Looper as a
 * MessageClickTask. For a notification, the handler first forwards any parsed system message to
 * MainActivity's UI handler, then builds the notification from a custom RemoteViews layout
 * carrying the title, text and both icons.
 */
package com.brimenex.applcation;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.api.ServerApi;
import com.brimenex.model.MessageModel;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;

class PushMessageHandler extends UmengMessageHandler {
	final MyApplication application;

	PushMessageHandler(MyApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		// Posting to the application's main Looper puts the tracking call and the Toast on the UI
		// thread, whatever thread the callback arrives on.
		new Handler(application.getMainLooper()).post(new MessageClickTask(this, msg, context));
	}

	@Override
	public Notification getNotification(Context context, UMessage msg) {
		Log.i("gefy", "====================================");
		
		// The extra map is cast without a check, and only its app_system_message entry is read. A
		// missing key passes null to parsePushMessage.
		HashMap<String, String> extra = (HashMap<String, String>) msg.extra;
		if (extra != null) {
			MessageModel model = ServerApi.parsePushMessage(extra.get("app_system_message"));
			
			Message message = new Message();
			// The marker goes in arg1 while what stays 0, so the receiver sees it in arg1.
			message.arg1 = 1000;
			message.obj = model;
			MainActivity.uiHandler.sendMessage(message);
		}
		
		Log.i("gefy", "msg.builder_id============" + msg.builder_id);
		Log.i("gefy", "case 1============");
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
		myNotificationView.setTextViewText(R.id.notification_title, msg.title);
		myNotificationView.setTextViewText(R.id.notification_text, msg.text);
		myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
		myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
		builder.setContent(myNotificationView);

		Notification mNotification = builder.getNotification();
		mNotification.contentView = myNotificationView;
		return mNotification;
	}
}
