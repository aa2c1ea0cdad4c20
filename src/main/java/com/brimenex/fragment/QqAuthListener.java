package com.brimenex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles the result of the QQ authorization.
 */
class QqAuthListener implements SocializeListeners.UMAuthListener {

  /** The fragment. */
  final LoginFragment fragment;


  /**
   * Instantiates a new listener.
   *
   * @param fragment the fragment
   */
  QqAuthListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onCancel(com.umeng
   * .socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onCancel(SHARE_MEDIA platform) {
    // `onCancel`, `onError` and `onStart` only show a toast and leave the fragment state
    // unchanged.
    Toast.makeText(fragment.getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
  }

  /*
   * (non-Javadoc)
   * @see
   * com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onError(com.umeng
   * .socialize.exception.SocializeException, com.umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onError(SocializeException e, SHARE_MEDIA platform) {
    Toast.makeText(fragment.getActivity(), "授权错误", Toast.LENGTH_SHORT).show();
  }

  /*
   * (non-Javadoc)
   * @see
   * com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener
   * #onComplete(android.os.Bundle, com.umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onComplete(Bundle value, SHARE_MEDIA platform) {
    // A bundle without a non-empty "uid" counts as a failed authorization, and nothing is
    // requested.
    if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
      // This must be set before `getPlatformInfo` is called, because `QqUserInfoListener` copies
      // `thirdPartyToken` into the request as the login id.
      fragment.thirdPartyToken = value.getString("uid");
      // The dialog shown here is dismissed by the login callbacks, or by QqUserInfoListener when
      // the platform info does not complete with status 200.
      fragment.progressDialog.show();
      fragment.socialService.getPlatformInfo(fragment.getActivity(), SHARE_MEDIA.QQ,
          new QqUserInfoListener(this));
    } else {
      Toast.makeText(fragment.getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
    }
  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onStart(com
   * .umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onStart(SHARE_MEDIA platform) {
    Toast.makeText(fragment.getActivity(), "授权开始", Toast.LENGTH_SHORT).show();
  }
}
