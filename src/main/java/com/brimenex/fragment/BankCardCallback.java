/*
 * Shows the user's bank card on WalletFragment after the user request returns. The loading dialog
 * closes, and both the card text and the button label depend on whether a UserModel came back.
 */
package com.brimenex.fragment;

import com.brimenex.callback.UserCallback;
import com.brimenex.model.UserModel;

class BankCardCallback extends UserCallback {
	final WalletFragment fragment;

	BankCardCallback(WalletFragment walletfragment) {
		fragment = walletfragment;
	}

	@Override
	public void onUserResult(int requestCode, UserModel usermodel, String errMsg) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		if (usermodel != null) {
			// On success the returned user replaces fragment.user.
			fragment.user = usermodel;
			fragment.frozenAmountView.setText("银行卡号："
					+ usermodel.getBank_card_no());
			fragment.bankCardView.setText("更换银行卡");
		} else {
			fragment.frozenAmountView.setText("银行卡号：无信息");
			fragment.bankCardView.setText("补全银行卡");
		}
	}
}
