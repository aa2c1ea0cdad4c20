/*
 * Drives the code button on the binding screen. Each tick disables it and shows whole seconds
 * left; integer division floors, so 4999 ms shows 4. Finishing re-enables it.
 */
package com.brimenex.activity;

import android.os.CountDownTimer;

/**
 * 计时器类
 * */
public class LoginCountDownTimer extends CountDownTimer {
	final ThiredLoginActivity activity;

	public LoginCountDownTimer(ThiredLoginActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeText.setText("重新获得");
		activity.getCodeText.setClickable(true);
	}
	

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeText.setClickable(false);
		activity.getCodeText.setText(millisUntilFinished
				/ 1000 + "秒" );
	}

}
