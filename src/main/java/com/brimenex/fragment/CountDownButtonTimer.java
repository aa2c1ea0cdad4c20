/*
 * Drives the get-code control of a ForgetPwdFragment. While the timer counts down, the control is
 * not clickable and shows the remaining seconds. When it finishes, the control shows a retry label
 * and becomes clickable again.
 */
package com.brimenex.fragment;

import android.os.CountDownTimer;

public class CountDownButtonTimer extends CountDownTimer
{
    final ForgetPwdFragment fragment;

    public CountDownButtonTimer(ForgetPwdFragment fragment, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish()
    {
        this.fragment.getCodeView.setText("重新获得");
        this.fragment.getCodeView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        this.fragment.getCodeView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows as 59.
        this.fragment.getCodeView.setText(millisUntilFinished / 1000L + "秒");
    }
}
