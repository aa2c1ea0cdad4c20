/*
 * Reports a password change result: it dismisses the progress dialog if present, then toasts
 * success for a non-null result or failure with errMsg. Unlike the nickname and phone callbacks,
 * it leaves the activity open.
 */
package com.brimenex.fragment;

import com.brimenex.callback.KeyPairCallback;
import com.brimenex.util.ToastUtil;

class ModifyPwdCallback extends KeyPairCallback {
	final ModifyPwdFragment fragment;

	ModifyPwdCallback(ModifyPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onKeyPairResult(int requestCode, String result, String errMsg) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		if (result != null) {
			ToastUtil.show(fragment.activity, "修改密码成功！");
		} else {
			ToastUtil.show(fragment.activity, "修改密码失败！原因:" + errMsg);
		}
	}
}
