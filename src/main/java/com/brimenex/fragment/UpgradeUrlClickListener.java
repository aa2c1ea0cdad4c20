/*
 * Opens urls[0], trimmed, with an ACTION_VIEW intent from the sell-ticket fragment, or toasts when
 * it is blank. Unlike UpgradeUrlDialogClickListener, it dismisses no dialog.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brimenex.util.ToastUtil;

class UpgradeUrlClickListener implements View.OnClickListener {
	final SellTicketFragment fragment;

	UpgradeUrlClickListener(SellTicketFragment sellticketfragment, String urls[]) {
		fragment = sellticketfragment;
		this.urls = urls;
	}

	private final String urls[];

	public void onClick(View view) {
		String strUrl = null;
		// urls must have at least one element.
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
