package com.brimenex.fragment;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.TripleCallback;

class ForgetPwdCallback extends TripleCallback {
	final ForgetPwdFragment fragment;

	ForgetPwdCallback(ForgetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTripleResult(int requestCode, String result, String errMsg) {
		// The dialog is dismissed whether the result is success or failure.
		if (this.fragment.progressDialog != null)
			this.fragment.progressDialog.dismiss();
		// A non-null result means success. On failure errMsg is appended to the message.
		if (result != null)
			ToastUtil.show(this.fragment.activity, "修改密码成功!");
		else
			ToastUtil.show(this.fragment.activity, "修改密码失败!" + errMsg);
	}
}
