/*
 * Closes the sell-ticket dialog first, then opens the trimmed first field as an ACTION_VIEW URL,
 * or toasts when it is blank.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brimenex.util.ToastUtil;

class UpgradeUrlDialogClickListener implements View.OnClickListener {
	final SellTicketFragment fragment;

	UpgradeUrlDialogClickListener(SellTicketFragment sellticketfragment, String urls[]) {
		fragment = sellticketfragment;
		this.urls = urls;
	}

	private final String urls[];

	public void onClick(View view) {
		// The dialog closes in both branches, so a blank address still dismisses it.
		fragment.dialog.dismiss();
		String strUrl = null;
		if (urls[0] != null && !"".equals(urls[0].trim())) {
			strUrl = urls[0].trim();
			Uri uri = Uri.parse(strUrl);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			fragment.startActivity(intent);
		} else {
			ToastUtil.show(fragment.activity, "暂无升级地址！");
		}
	}
}
