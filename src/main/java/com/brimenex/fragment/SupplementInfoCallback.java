/*
 * Ends the supplementary-info submission of WithdrawCompileFragment. The dialog closes; a non-null
 * result shows success and finishes the activity, while null shows a failure toast.
 */
package com.brimenex.fragment;

import com.brimenex.callback.DetailCallback;
import com.brimenex.util.ToastUtil;

class SupplementInfoCallback extends DetailCallback {
	final WithdrawCompileFragment fragment;

	SupplementInfoCallback(WithdrawCompileFragment withdrawcompilefragment) {
		fragment = withdrawcompilefragment;
	}

	@Override
	public void onDetailResult(int requestCode, String result, String errMsg) {
		// There is no null check here, so loadingDialog must exist before this callback runs.
		fragment.loadingDialog.dismiss();
		if (result != null) {
			ToastUtil.show(fragment.activity, "补充信息设置成功!");
			fragment.activity.finish();
		} else {
			ToastUtil.show(fragment.activity, "补充信息设置失败!");
		}
	}
}
