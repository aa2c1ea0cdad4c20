/*
 * Receives the platform profile after ThirdPartyAuthListener's authorization. It copies the
 * openid, avatar URL and nickname into the fragment's third party request, stamps the login type
 * as the source, and asks the fragment to send the third party login. A status other than 200, or
 * a null map, only shows a failure toast.
 */
package com.brimenex.fragment;

import android.util.Log;
import android.widget.Toast;

import com.brimenex.util.ToastUtil;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * Receives the third party user info and starts the third party login with it.
 */
class ThirdPartyUserInfoListener implements SocializeListeners.UMDataListener {

  /** The auth listener. */
  final ThirdPartyAuthListener authListener;

  /**
   * Instantiates a new third party user info listener.
   *
   * @param thirdPartyAuthListener the third party auth listener
   */
  ThirdPartyUserInfoListener(ThirdPartyAuthListener thirdPartyAuthListener) {
    this.authListener = thirdPartyAuthListener;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void onComplete(int status, Map info) {
    Log.i("ThirdLoginDebug", "000000000status=====" + status + "===" + info);

    if (status == 200 && info != null) {
      Log.i("ThirdLoginInfo", "info=====" + info);
      String userImg;
      String nickName;

      // Each key is optional. When openid is missing, thirdPartyToken and the request's login id
      // keep whatever values they held before, and the login is still requested with them.
      if (info.containsKey("openid")) {
        authListener.fragment.thirdPartyToken = info.get("openid").toString();
        authListener.fragment.thirdPartyRequest
            .setThird_login_id(authListener.fragment.thirdPartyToken);
      }
      if (info.containsKey("headimgurl")) {
        userImg = info.get("headimgurl").toString();
        authListener.fragment.thirdPartyRequest.setUser_img(userImg);
      }
      if (info.containsKey("nickname")) {
        nickName = info.get("nickname").toString();
        authListener.fragment.thirdPartyRequest.setUser_nickname(nickName);
        authListener.fragment.thirdPartyRequest.setThird_nickname(nickName);
      }

      authListener.fragment.thirdPartyRequest.setSource(authListener.fragment.loginType);
      authListener.fragment.requestThirdPartyLogin(authListener.fragment.thirdPartyToken);

    } else {
      // No progress dialog is dismissed here, because ThirdPartyAuthListener does not show one
      // before this call.
      Toast.makeText(authListener.fragment.getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
      return;
    }

  }

  @Override
  public void onStart() {
    ToastUtil.show(authListener.fragment.activity, "获取平台数据开始...");
  }
}
