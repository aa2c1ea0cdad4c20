/*
 * Click handler that dismisses MyFragment's openTicketDialog, then sets a fixed package and
 * activity as the component of the given intent and starts it.
 */
package com.brimenex.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

// 打开买票应用，打开失败时跳转到下载页面
class MyOpenAppClickListener implements View.OnClickListener {

	private final Intent intent;

	final MyFragment fragment;

	MyOpenAppClickListener(MyFragment fragment, final Intent intent) {
		this.fragment = fragment;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		fragment.openTicketDialog.dismiss();
		ComponentName cn = new ComponentName("com.msbuytickets",
				"com.msbuytickets.activity.AnimActivity");
		try {
			// setComponent changes the intent object that was passed in. If the component is
			// absent, ActivityNotFoundException lands in the catch, which opens a fixed download
			// address through ACTION_VIEW.
			intent.setComponent(cn);
			fragment.startActivity(intent);
		} catch (Exception e) {
			Intent downloadIntent = new Intent();
			downloadIntent.setAction(Intent.ACTION_VIEW);
			Uri downloadUri = Uri.parse("http://m.ticketapp.example/download");
			downloadIntent.setData(downloadUri);
			fragment.startActivity(downloadIntent);
		}
	}
}
