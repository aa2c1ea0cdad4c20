package com.brimenex.fragment;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.PairCallback;

/**
 * 发送短信验证码回调
 *
 */
class SmsCodeCallback2 extends PairCallback {

  /** The fragment. */
  final ModifyIdcardFragment fragment;

  /**
   * Instantiates a new sms code callback2.
   *
   * @param fragment the fragment
   */
  SmsCodeCallback2(ModifyIdcardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPairResult(int requestCode, String result, String errMsg) {
    // Success is judged only by a non-null result, and the result text is appended to the toast.
    // `requestCode` is ignored.
    if (result != null) {
      ToastUtil.show(fragment.activity, "下发短信成功" + result);
    } else {
      ToastUtil.show(fragment.activity, "下发短信失败,错误原因:" + errMsg);
    }
  }
}
