/*
 * Reports whether the SMS for a phone change was sent, toasting the success text with the returned
 * vcode appended, or errMsg on failure.
 */
package com.brimenex.fragment;

import com.brimenex.callback.PairCallback;
import com.brimenex.util.ToastUtil;

class SendSmsCallback extends PairCallback {
	final ModifyTelFragment fragment;

	SendSmsCallback(ModifyTelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPairResult(int requestCode, String vcode, String errMsg) {
		if (vcode != null) {
			ToastUtil.show(fragment.activity, "下发短信成功" + vcode);
		} else {
			ToastUtil.show(fragment.activity, "下发短信失败,错误原因:" + errMsg);
		}

	}
}
