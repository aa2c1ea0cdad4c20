/*
 * Stand-in for the umeng push SDK's agent (a push service is not rebuilt here). It keeps the
 * handlers the app registers and the enabled flag; there is no push server, so messages arrive only
 * when a test or the start example hands them over through deliver and click.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {

	private static PushAgent instance;

	private final Context context;
	private boolean enabled;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	public void setDebugMode(boolean debug) {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		this.messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		this.clickHandler = handler;
	}

	public void enable() {
		enabled = true;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void onAppStart() {
	}

	/**
	 * Hands a pushed message to the registered handler, as the push service would: a custom
	 * message to dealWithCustomMessage, any other to getNotification, whose result is returned.
	 */
	public Notification deliver(UMessage msg) {
		if (msg.custom != null && msg.custom.length() > 0) {
			messageHandler.dealWithCustomMessage(context, msg);
			return null;
		}
		return messageHandler.getNotification(context, msg);
	}

	/** Hands a clicked notification's message to the registered click handler. */
	public void click(UMessage msg) {
		clickHandler.dealWithCustomAction(context, msg);
	}
}
