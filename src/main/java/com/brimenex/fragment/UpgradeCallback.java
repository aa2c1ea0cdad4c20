/*
 * Handles an upgrade-address reply. The first comma-separated part of a non-empty url is opened
 * with ACTION_VIEW. A blank first part shows a no-address toast, and a null or empty url shows
 * errMsg.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.net.Uri;

import com.brimenex.callback.FlagCallback;
import com.brimenex.util.ToastUtil;

class UpgradeCallback extends FlagCallback {
	final MySystemInfoFragment fragment;

	UpgradeCallback(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFlagResult(int requestCode, String url, String errMsg) {
		if (url != null && !"".equals(url)) {
			// Example: " abc ,2" gives the first part " abc ", trimmed to "abc"; ",2" gives an
			// empty first part.
			String[] arrStr = url.split(",");
			if (arrStr[0] != null && !"".equals(arrStr[0].trim())) {
				// 地址不为空的时候进入外部浏览器
				Uri uri = Uri.parse(arrStr[0].trim());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				fragment.startActivity(intent);
			} else {
				ToastUtil.show(fragment.activity, "暂无升级地址！");
			}
		} else {
			ToastUtil.show(fragment.activity, errMsg);
		}
	}
}
