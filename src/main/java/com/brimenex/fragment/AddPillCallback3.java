/*
 * Closes the fragment's progress dialog when one exists, then, unless the activity is finishing,
 * toasts success for a non-null result or failure followed by errMsg.
 */
package com.brimenex.fragment;

import com.brimenex.callback.FieldsCallback;

class AddPillCallback3 extends FieldsCallback {
	final AddPillFragment fragment;

	AddPillCallback3(AddPillFragment addpillfragment) {
		fragment = addpillfragment;
	}

	@Override
	public void onFieldsResult(int requestCode, String result, String errMsg) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		if (!fragment.activity.isFinishing()) {
			if (result != null) {
				fragment.showToast("添加售票成功!");
			} else {
				fragment.showToast("添加售票失败！" + errMsg);
			}
		}
	}
}
