/*
 * Logs service connect and disconnect events for the sell-ticket fragment; the binder is neither
 * kept nor used, so nothing in the fragment depends on the connection.
 */
package com.brimenex.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brimenex.util.LogUtil;

class SellTicketServiceConnection implements ServiceConnection {
	final SellTicketFragment fragment;

	SellTicketServiceConnection(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		LogUtil.log("onServiceConnected()");
	}

	public void onServiceDisconnected(ComponentName name) {
		LogUtil.log("onServiceDisconnected()");
	}
}
