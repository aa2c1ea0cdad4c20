package com.brimenex.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles the result of a third party authorization and then requests the platform info.
 */
class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {

  /** The fragment. */
  final LoginFragment fragment;

  /**
   * Instantiates a new third party auth listener.
   *
   * @param fragment the fragment
   */
  ThirdPartyAuthListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onCancel(com
   * .umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onCancel(SHARE_MEDIA platform) {
    Toast.makeText(fragment.getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener
   * #onComplete(android.os.Bundle, com.umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onComplete(Bundle value, SHARE_MEDIA platform) {
    // Unlike the QQ and Sina listeners, this one does not check the bundle for a uid. It always
    // goes on to fetch the platform info.
    Toast.makeText(fragment.activity, "授权完成", Toast.LENGTH_SHORT).show();
    // The platform is passed through unchanged, so one listener serves whichever platform began
    // the authorization. The user info listener then reads that platform's own keys.
    fragment.socialService.getPlatformInfo(fragment.activity, platform,
        new ThirdPartyUserInfoListener(this));
  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onError(com
   * .umeng.socialize.exception.SocializeException, com.umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onError(SocializeException e, SHARE_MEDIA platform) {
    // The exception is not inspected. Every error shows the same toast and stops the flow.
    Toast.makeText(fragment.activity, "授权错误", Toast.LENGTH_SHORT).show();
  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onStart(com
   * .umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onStart(SHARE_MEDIA platform) {
    Toast.makeText(fragment.activity, "授权开始", Toast.LENGTH_SHORT).show();
  }
}
