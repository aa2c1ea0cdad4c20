package com.brimenex.fragment;

import com.brimenex.callback.SimpleCallback;

/**
 * Shows the wallet balance.
 */
class WalletBalanceCallback extends SimpleCallback {
	final WalletFragment fragment;

	WalletBalanceCallback(WalletFragment walletfragment) {
		fragment = walletfragment;
	}

	@Override
	public void onSimpleResult(int i, String s, String s1) {
		// The balance is stored only on success. On failure 0.00 is shown and the stored balance
		// keeps its old value.
		if (s != null) {
			fragment.balance = s;
			fragment.totalAmountView.setText("账户余额：" + s);
		} else {
			fragment.totalAmountView.setText("账户余额：" + "0.00");
		}
	}
}
