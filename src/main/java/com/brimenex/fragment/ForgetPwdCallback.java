package com.brimenex.fragment;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.TripleCallback;

class ForgetPwdCallback extends TripleCallback {
	final ForgetPwdFragment fragment;

	ForgetPwdCallback(ForgetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTripleResult(int actionResult, String code, String token) {
		// The dialog is dismissed whether the result is success or failure.
		if (this.fragment.progressDialog != null)
			this.fragment.progressDialog.dismiss();
		// A non-null code means success. On failure the token is appended to the message.
		if (code != null)
			ToastUtil.show(this.fragment.activity, "修改密码成功!");
		else
			ToastUtil.show(this.fragment.activity, "修改密码失败!" + token);
	}
}
