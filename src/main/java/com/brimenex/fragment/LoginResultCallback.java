package com.brimenex.fragment;

import com.brimenex.callback.QuintupleCallback;

/**
 * The Class LoginResultCallback.
 */
class LoginResultCallback extends QuintupleCallback {

  /** The fragment. */
  final LoginFragment fragment;

  /**
   * Instantiates a new login result callback.
   *
   * @param fragment the fragment
   */
  LoginResultCallback(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onQuintupleResult(int requestCode, String result, String errMsg) {
    // The result is checked but nothing is done with it, and failures are ignored.
    if (result != null && !"".equals(result)) {
      // 结果未被使用
    }

  }
}
