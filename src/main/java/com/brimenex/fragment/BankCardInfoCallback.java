/*
 * Loads the bound bank card for WithdrawCompileFragment. A returned UserModel is stored and passed
 * on through fillBankInfo; otherwise a toast asks the user to bind a card.
 */
package com.brimenex.fragment;

import com.brimenex.callback.UserCallback;
import com.brimenex.model.UserModel;
import com.brimenex.util.ToastUtil;

class BankCardInfoCallback extends UserCallback {
	final WithdrawCompileFragment fragment;

	BankCardInfoCallback(WithdrawCompileFragment withdrawcompilefragment) {
		fragment = withdrawcompilefragment;
	}

	@Override
	public void onUserResult(int requestCode, UserModel usermodel, String errMsg) {
		// The dialog may be null here, so it is checked before dismiss.
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		if (usermodel != null) {
			fragment.user = usermodel;
			fragment.fillBankInfo();
		} else {
			ToastUtil.show(fragment.activity, "未绑定银行卡信息，请绑定银行卡信息！");
		}
	}
}
