/*
 * Shows the wallet balance on WalletFragment. A returned value is saved in fragment.balance and
 * displayed; on failure "0.00" is displayed and fragment.balance keeps its previous value.
 */
package com.brimenex.fragment;

import com.brimenex.callback.SimpleCallback;

class WalletBalanceCallback extends SimpleCallback {
	final WalletFragment fragment;

	WalletBalanceCallback(WalletFragment walletfragment) {
		fragment = walletfragment;
	}

	@Override
	public void onSimpleResult(int requestCode, String balance, String errMsg) {
		if (balance != null) {
			fragment.balance = balance;
			fragment.totalAmountView.setText("账户余额：" + balance);
		} else {
			fragment.totalAmountView.setText("账户余额：" + "0.00");
		}
	}
}
