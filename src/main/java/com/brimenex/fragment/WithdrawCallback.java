/*
 * Ends a withdrawal request from WithdrawCashFragment. The dialog is dismissed; success shows a
 * toast and finishes the activity, and failure shows a toast with errMsg appended.
 */
package com.brimenex.fragment;

import com.brimenex.callback.NamedCallback;
import com.brimenex.util.ToastUtil;

class WithdrawCallback extends NamedCallback {
	final WithdrawCashFragment fragment;

	WithdrawCallback(WithdrawCashFragment withdrawcashfragment) {
		fragment = withdrawcashfragment;
	}

	@Override
	public void onNamedResult(int requestCode, String result, String errMsg) {
		// loadingDialog is not null-checked, so it must exist before this callback runs.
		fragment.loadingDialog.dismiss();
		if (result != null) {
			ToastUtil.show(fragment.activity, "提现申请提交成功！");
			fragment.activity.finish();
		} else {
			ToastUtil.show(fragment.activity, "提现申请提交失败！" + errMsg);
		}
	}
}
