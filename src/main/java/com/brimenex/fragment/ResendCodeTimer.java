package com.brimenex.fragment;

import android.os.CountDownTimer;

/**
 * The Class ResendCodeTimer.
 */
public class ResendCodeTimer extends CountDownTimer {

  /** The fragment. */
  final ModifyIdcardFragment fragment;

  /**
   * Instantiates a new resend code timer.
   * 
   * @param fragment the fragment
   * @param millisInFuture the millis in future
   * @param countDownInterval the count down interval
   */
  public ResendCodeTimer(ModifyIdcardFragment fragment, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    // The label and click state are restored only when the full countdown ends. Cancelling the
    // timer skips this.
    fragment.tvGetCode.setText("重新获得");
    fragment.tvGetCode.setClickable(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Clicking is disabled on every tick, so the code cannot be requested again while the
    // countdown runs.
    fragment.tvGetCode.setClickable(false);
    // Integer division shows whole seconds. For example, 59,500 ms left shows "59秒".
    fragment.tvGetCode.setText((millisUntilFinished / 1000) + "秒");
  }
}
