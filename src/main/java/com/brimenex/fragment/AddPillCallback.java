/*
 * Handles the result of an add request for AddPillFragment. It dismisses the progress dialog if
 * there is one, then, unless the activity is finishing, shows a success toast or a failure toast
 * with errMsg appended.
 */
package com.brimenex.fragment;

import com.brimenex.callback.AmountCallback;

class AddPillCallback extends AmountCallback {
	final AddPillFragment fragment;

	AddPillCallback(AddPillFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAmountResult(int requestCode, String result, String errMsg) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		if (!fragment.activity.isFinishing()) {
			if (result != null) {
				fragment.showToast("添加售票成功!");
			} else {
				fragment.showToast("添加售票失败!" + errMsg);
			}
		}
	}
}
