/*
 * Logs the user out: it clears the app's user, token and manager id, blanks the stored token under
 * "UserInfo", opens LoginActivity, asks the app to close its pages and dismisses the confirmation
 * dialog.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;

import com.brimenex.activity.LoginActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.PrefsUtil;

class LogoutClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	LogoutClickListener(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	public void onClick(View view) {
		MyApplication.getInstance().currentUser = null;
		MyApplication.getInstance().token = null;
		MyApplication.getInstance().managerId = null;
		MyApplication.getInstance().currentUser = null;
		PrefsUtil.putString(fragment.activity, "UserInfo", "token", "");
		// 跳转到登录页面
		Intent intent = new Intent();
		intent.setClass(fragment.activity, LoginActivity.class);
		// The login screen is started before exitApp closes the open pages.
		fragment.startActivity(intent);
		// 关闭所有页面
		MyApplication.getInstance().exitApp();
	
		fragment.confirmDialog.dismiss();

	}
}
