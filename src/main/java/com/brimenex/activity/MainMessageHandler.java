/*
 * Updates the main screen's unread badges based on arg1. 1000 shows a badge for the MessageModel
 * in obj, 1001 hides the home badge and 1002 hides the ticket badge.
 */
package com.brimenex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimenex.model.MessageModel;

class MainMessageHandler extends Handler {

	/**
	 * 监听消息的类
	 * */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The cast runs before the switch, so obj must be a MessageModel or null for every arg1.
		MessageModel data = (MessageModel) msg.obj;
		switch (msg.arg1) {
		case 1000:
			/**
			 * homeRemindIcon 未读消息 、 ticketRemindIcon 未读信息
			 */
			if (data != null) {
				// Categories 111 to 113 light the home badge; every other category lights the
				// ticket badge.
				if (111 == data.getSecond_category() || 112 == data.getSecond_category() || 113 == data.getSecond_category()) {
					MainActivity.homeRemindIcon.setVisibility(View.VISIBLE);
				} else {
					MainActivity.ticketRemindIcon.setVisibility(View.VISIBLE);
				}
			}
			break;
		case 1001:
			if(MainActivity.homeRemindIcon != null){
				MainActivity.homeRemindIcon.setVisibility(View.GONE);
			}
			break;
		case 1002:
			if(MainActivity.ticketRemindIcon != null){
				MainActivity.ticketRemindIcon.setVisibility(View.GONE);
			}
			break;
		}
	}
}
