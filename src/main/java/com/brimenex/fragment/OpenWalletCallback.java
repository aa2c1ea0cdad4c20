/*
 * Handles the reply to opening the e-wallet. It dismisses the loading dialog. On a non-null result
 * it marks the current user's ewallet_status true, shows a toast and finishes the activity;
 * otherwise it shows a failure toast with errMsg.
 */
package com.brimenex.fragment;

import com.brimenex.applcation.MyApplication;
import com.brimenex.callback.OptionCallback;
import com.brimenex.util.ToastUtil;

class OpenWalletCallback extends OptionCallback {

	final OpenWalletFragment fragment;

	OpenWalletCallback(OpenWalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOptionResult(int requestCode, String result, String errMsg) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		if (result != null) {
			MyApplication.currentUser.ewallet_status = true;
			ToastUtil.show(fragment.activity, "已开通电子钱包！");
			fragment.activity.finish();
		} else {
			ToastUtil.show(fragment.activity, "开通电子钱包失败！" + errMsg);
		}
	}
}
