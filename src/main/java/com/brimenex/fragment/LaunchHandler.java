/*
 * Decides where the launch screen goes when a message arrives; the message content itself is not
 * read. If the ticket type list in SellTicketFragment.showTypes is non-empty, the login data saved
 * under "UserInfo" either restores the session and opens the main screen or, when there is no
 * token, opens the login screen. A null or empty list shows a network hint and opens the login
 * screen. Each branch finishes the launch activity so it leaves the back stack.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.PrefsUtil;
import com.brimenex.util.ToastUtil;

/**
 * The Class LaunchHandler.
 */
class LaunchHandler extends Handler {

  /** The fragment. */
  final LaunchFragment fragment;

  /**
   * Instantiates a new launch handler.
   *
   * @param fragment the fragment
   */
  LaunchHandler(LaunchFragment fragment) {
    this.fragment = fragment;
  }

  /*
   * (non-Javadoc)
   * @see android.os.Handler#handleMessage(android.os.Message)
   */
  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // 已获取到票类型数据时，按本地保存的登录信息继续，否则回到登录页
    if (SellTicketFragment.showTypes != null && SellTicketFragment.showTypes.size() > 0){
      // These are the keys written by the login callbacks. Each read falls back to an empty
      // string, or to "false" for the two flags, when nothing was saved.
      final String user_id = PrefsUtil.getString(fragment.activity, "UserInfo",
          "user_id", "");
      final String manager_id = PrefsUtil.getString(fragment.activity, "UserInfo",
          "manager_id", "");
      final String user_token = PrefsUtil.getString(fragment.activity, "UserInfo",
          "token", "");
      final String is_operator = PrefsUtil.getString(fragment.activity, "UserInfo",
          "is_operator", "false");

      final String user_identity_status = PrefsUtil.getString(fragment.activity, "UserInfo",
          "user_identity_status", "false");


      // Only the token decides the branch. An empty user_id or manager_id still restores a
      // session, and the stored values are copied into the application singleton before the main
      // screen starts.
      if (user_token != null && !"".equals(user_token)) {
        (MyApplication.getInstance()).currentUser.setId(user_id);
        (MyApplication.getInstance()).currentUser.setIs_operator(is_operator);
        (MyApplication.getInstance()).currentUser.setUser_identity_status(
            user_identity_status);
        (MyApplication.getInstance()).managerId = manager_id;
        (MyApplication.getInstance()).token = user_token;
        ToastUtil.show(fragment.activity, "正在登录…");
        fragment.activity.startActivity(new Intent(fragment.activity, MainActivity.class));
        fragment.activity.finish();
      } else {
        fragment.activity.startActivity(new Intent(fragment.activity, LoginActivity.class));
        fragment.activity.finish();
      }
    }else{
      ToastUtil.show(fragment.activity, "请检查网络！");
      fragment.activity.startActivity(new Intent(fragment.activity, LoginActivity.class));
      fragment.activity.finish();
    }
  }
}
