/*
 * Handles the username login reply, a comma-separated string whose first five fields are user id,
 * manager id, token, operator flag and identity status, in that order. On success these go into
 * the application singleton and into the "UserInfo" preferences that LaunchHandler reads on the
 * next start. The device info is then sent, and the main screen replaces the login activity. A
 * null or empty reply only shows an error toast.
 */
package com.brimenex.fragment;

import android.content.Intent;

import com.brimenex.activity.BaseFragmentActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.ImageUtil;
import com.brimenex.util.LogUtil;
import com.brimenex.util.PrefsUtil;
import com.brimenex.util.ToastUtil;
import com.brimenex.callback.PairUpdateCallback;

/**
 * 用户名登录回调
 * 
 * 
 */
class LoginCallback extends PairUpdateCallback {

  /** The fragment. */
  final LoginFragment fragment;

  /**
   * Instantiates a new login callback.
   * 
   * @param fragment the fragment
   */
  LoginCallback(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPairUpdateResult(int requestCode, String result, String errMsg) {
    // The dialog is closed before the result is checked, so it also goes away on failure.
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }

    if (result != null && !"".equals(result)) {
      // A reply with fewer than five fields throws when a missing index is read. For example,
      // "7,3,abc,true,1" gives user 7, manager 3, token "abc", operator "true" and identity status
      // "1".
      final String[] split = result.split(",");
      LogUtil.log("split[0]====" + split[0]);
      (MyApplication.getInstance()).currentUser.setId(split[0]);

      (MyApplication.getInstance()).managerId = split[1];
      (MyApplication.getInstance()).token = split[2];
      
      (MyApplication.getInstance()).currentUser.setIs_operator(split[3]);

      (MyApplication.getInstance()).currentUser.setUser_identity_status(split[4]);

      PrefsUtil.putString(fragment.activity, "UserInfo", "user_id", split[0]);
      PrefsUtil.putString(fragment.activity, "UserInfo", "manager_id", split[1]);
      PrefsUtil.putString(fragment.activity, "UserInfo", "token", split[2]);
      PrefsUtil.putString(fragment.activity, "UserInfo", "is_operator", split[3]);
      PrefsUtil.putString(fragment.activity, "UserInfo", "user_identity_status",
          split[4]);

      ToastUtil.show(fragment.activity, "正在登录…");
      // The device info request is issued before the main screen is started and this activity is
      // finished. It uses the manager id, not the user id.
      fragment.requestSaveDeviceInfo(split[1], MyApplication.getDeviceType(),
              BaseFragmentActivity.registrationId, MyApplication.versionCode,
              ImageUtil.getDeviceId(MyApplication.getInstance()));
      fragment.activity.startActivity(new Intent(fragment.activity, MainActivity.class));
      fragment.activity.finish();
    } else {
      ToastUtil.show(fragment.activity, "用户名或密码错误!");
    }
  }
}
