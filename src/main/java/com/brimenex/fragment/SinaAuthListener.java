package com.brimenex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles the result of the Sina authorization.
 */
class SinaAuthListener implements SocializeListeners.UMAuthListener {

  /** The fragment. */
  final LoginFragment fragment;

  /**
   * Instantiates a new sina auth listener.
   *
   * @param fragment the fragment
   */
  SinaAuthListener(LoginFragment fragment) {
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
      Toast.makeText(fragment.getActivity(), "授权成功.", Toast.LENGTH_SHORT).show();
      // This must be set before `getPlatformInfo` is called, because `SinaUserInfoListener` copies
      // `thirdPartyToken` into the request as the login id.
      fragment.thirdPartyToken = value.getString("uid");
      // The dialog shown here is dismissed by the login callbacks, or by SinaUserInfoListener on a
      // failed platform info. Cancel and error below are silent.
      fragment.progressDialog.show();
      fragment.socialService.getPlatformInfo(fragment.getActivity(), SHARE_MEDIA.SINA,
          new SinaUserInfoListener(this));
    } else {
      Toast.makeText(fragment.getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onError(com.umeng
   * .socialize.exception.SocializeException, com.umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onError(SocializeException e, SHARE_MEDIA platform) {

  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener#onStart(com
   * .umeng.socialize.bean.SHARE_MEDIA)
   */
  @Override
  public void onStart(SHARE_MEDIA platform) {
  }
}
