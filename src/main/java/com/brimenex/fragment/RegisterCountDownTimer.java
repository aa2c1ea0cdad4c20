/*
 * Counts down the wait before another SMS code can be requested, showing the remaining seconds on
 * sendCodeView.
 */
package com.brimenex.fragment;

import android.os.CountDownTimer;

public class RegisterCountDownTimer extends CountDownTimer {
    final RegisterFragment fragment;

    public RegisterCountDownTimer(RegisterFragment registerfragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = registerfragment;
    }

    @Override
    public void onFinish() {
        // When the time runs out, the view becomes clickable again and offers a new request.
        fragment.sendCodeView.setText("重新获得");
        fragment.sendCodeView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.sendCodeView.setClickable(false);
        // Shows whole seconds rounded down; for example, 59500 ms left gives "59秒".
        fragment.sendCodeView.setText((new StringBuilder()).append(millisUntilFinished / 1000L).append("秒").toString());
    }
}
