/*
 * Handles an update check from settings: it hides the progress, toasts the error for an empty
 * reply, and otherwise splits the reply on commas and offers the update in the confirmation
 * dialog.
 */
package com.brimenex.fragment;

import com.brimenex.callback.FlagCallback;
import com.brimenex.util.ToastUtil;

class UpdateCheckCallback extends FlagCallback {
	final SettingFragment fragment;

	UpdateCheckCallback(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	@Override
	public void onFlagResult(int requestCode, String result, String errMsg) {
		fragment.dismissProgress();
		if (result == null || "".equals(result)) {
			ToastUtil.show(fragment.activity, errMsg == null ? "" : errMsg);
		} else {
			String updateInfo[] = result.split(",");
			fragment.confirmDialog.show();
			fragment.confirmMessage.setText("是否更新票乎app应用？");
			// Rebinding both buttons replaces the listeners the dialog had before; the confirm
			// button gets the split fields.
			fragment.confirmButton.setOnClickListener(new UpdateConfirmClickListener(this, updateInfo));
			fragment.cancelButton.setOnClickListener(new UpdateCancelClickListener(this));
		}
	}
}
