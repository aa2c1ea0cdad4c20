/*
 * Handles the result of a phone-number change. It dismisses the progress dialog. On a non-null
 * result it saves the number passed at construction as the current user's mobile, toasts success
 * and finishes the activity with a back animation; otherwise it toasts a fixed failure message.
 */
package com.brimenex.fragment;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.callback.KeyTripleCallback;
import com.brimenex.util.ToastUtil;

class ModifyTelCallback extends KeyTripleCallback {

	final ModifyTelFragment fragment;

	private final String tel;

	ModifyTelCallback(ModifyTelFragment fragment, final String tel) {
		this.fragment = fragment;
		this.tel = tel;
	}

	@Override
	public void onKeyTripleResult(int requestCode, String result, String errMsg) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		if (result != null) {
			MyApplication.getInstance().currentUser.setUser_mobile(tel);
			ToastUtil.show(fragment.activity, "修改手机号成功!");
			fragment.activity.finish();
			fragment.activity.overridePendingTransition(R.anim.activity_back_in,
					R.anim.activity_trans_out);
		} else {
			ToastUtil.show(fragment.activity, "修改手机号失败!");
		}
	}
}
