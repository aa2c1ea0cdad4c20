/*
 * Drives the get-code button on ModifyTelFragment. While counting, it disables the button and
 * shows the whole seconds left; when finished, it re-enables the button with a retry label.
 */
package com.brimenex.fragment;

import android.os.CountDownTimer;

public class ModifyTelCountDownTimer extends CountDownTimer {

	final ModifyTelFragment fragment;

	public ModifyTelCountDownTimer(ModifyTelFragment fragment, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.getCodeView.setText("重新获得");
		fragment.getCodeView.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.getCodeView.setClickable(false);
		// Integer division truncates, so 59,999 ms left shows 59.
		fragment.getCodeView.setText(millisUntilFinished / 1000 + "秒");
	}
}
