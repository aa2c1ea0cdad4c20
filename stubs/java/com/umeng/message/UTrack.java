/*
 * Stand-in for the umeng push SDK's click tracker: it records the clicked messages locally, as
 * there is no statistics server to report them to.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

	private static UTrack instance;

	public final List<UMessage> clicked = new ArrayList<UMessage>();

	public static synchronized UTrack getInstance(Context context) {
		if (instance == null) {
			instance = new UTrack();
		}
		return instance;
	}

	public void trackMsgClick(UMessage msg) {
		clicked.add(msg);
	}
}
