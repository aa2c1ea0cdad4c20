/*
 * Opens the first comma-separated field of the update reply as a URL through an ACTION_VIEW intent
 * and closes the dialog. If that field is blank, it only toasts and leaves the dialog open.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brimenex.util.LogUtil;
import com.brimenex.util.ToastUtil;

class UpdateConfirmClickListener implements View.OnClickListener {
	final UpdateCheckCallback callback;

	UpdateConfirmClickListener(UpdateCheckCallback updatecheckcallback, String urls[]) {
		this.callback = updatecheckcallback;
		this.urls = urls;
	}

	private final String urls[];

	public void onClick(View view) {
		String strUrl = null;
		// A reply of ",x" has an empty first field and takes the toast branch.
		if (urls[0] != null && !"".equals(urls[0].trim())) {
			strUrl = urls[0].trim();
			Uri uri = Uri.parse(strUrl);
			LogUtil.log("uri======" + uri);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			callback.fragment.startActivity(intent);
			callback.fragment.confirmDialog.dismiss();
		} else {
			ToastUtil.show(callback.fragment.activity, "暂无升级地址！");
		}
	}
}
