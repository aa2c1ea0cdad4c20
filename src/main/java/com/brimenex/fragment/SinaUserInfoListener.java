package com.brimenex.fragment;

import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

/**
 * Receives the Sina user info and starts the third party login with it.
 */
class SinaUserInfoListener implements SocializeListeners.UMDataListener {

  /** The auth listener. */
  final SinaAuthListener authListener;

  /**
   * Instantiates a new sina user info listener.
   *
   * @param thirdPartyAuthListener the third party auth listener
   */
  SinaUserInfoListener(SinaAuthListener thirdPartyAuthListener) {
    this.authListener = thirdPartyAuthListener;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener#onComplete(int,
   * java.util.Map)
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void onComplete(int status, Map map) {
    // Only status 200 with a map continues. Any other outcome closes the dialog that the auth
    // listener showed and reports the failure.
    if (status == 200 && map != null) {
      // Keys other than "screen_name" and "profile_image_url" are ignored. A missing key leaves
      // whatever value the shared request already held.
      for (String key : (Set<String>) map.keySet()) {
        if (key.equals("screen_name")) {
          authListener.fragment.thirdPartyRequest.setUser_nickname(map.get(key).toString());
          authListener.fragment.thirdPartyRequest.setThird_nickname(map.get(key).toString());
        } else if (key.equals("profile_image_url")) {
          authListener.fragment.thirdPartyRequest.setUser_img(map.get(key).toString());
        }
      }
      authListener.fragment.thirdPartyRequest
          .setThird_login_id(authListener.fragment.thirdPartyToken);
      // The source is the fragment's current `loginType`, so that field must already name the
      // platform in use.
      authListener.fragment.thirdPartyRequest.setSource(authListener.fragment.loginType);
      authListener.fragment.requestThirdPartyLogin(authListener.fragment.thirdPartyToken);
    } else {
      authListener.fragment.progressDialog.dismiss();
      Toast.makeText(authListener.fragment.getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
      return;
    }
  }

  /*
   * (non-Javadoc)
   * @see com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener#onStart()
   */
  @Override
  public void onStart() {

  }
}
