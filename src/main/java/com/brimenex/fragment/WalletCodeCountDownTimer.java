/*
 * Counts down on OpenWalletFragment's sendCodeButton. Each tick disables the button and shows the
 * whole seconds left; finishing re-enables it with a retry label.
 */
package com.brimenex.fragment;

import android.os.CountDownTimer;

public class WalletCodeCountDownTimer extends CountDownTimer {

	final OpenWalletFragment fragment;

	public WalletCodeCountDownTimer(OpenWalletFragment fragment, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.sendCodeButton.setText("重新获得");
		fragment.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.sendCodeButton.setClickable(false);
		// Division truncates, so 2,500 ms left shows 2.
		fragment.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
