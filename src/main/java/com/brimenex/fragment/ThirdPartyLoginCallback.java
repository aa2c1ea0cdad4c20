/*
 * Handles the server reply to a third party login. For a registered user, the ids, token and flags
 * go into the application singleton and the "UserInfo" preferences, the device info is saved with
 * the manager id, and the main screen replaces the login activity. An unregistered user is sent to
 * the registration screen with the request built by the user info listener, and the login activity
 * stays open. A null result only closes the progress dialog.
 */
package com.brimenex.fragment;

import android.content.Intent;

import com.brimenex.activity.BaseFragmentActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.ThiredLoginActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.ImageUtil;
import com.brimenex.util.PrefsUtil;
import com.brimenex.util.ToastUtil;
import com.brimenex.callback.ThirdPartyCallback;
import com.brimenex.model.ThirdParthModel;
import com.brimenex.model.ThiredPartyRequestModel;

/**
 * 微信 qq 微博登录回调接口类
 * 
 * 
 */
class ThirdPartyLoginCallback extends ThirdPartyCallback {

	/** The fragment. */
	final LoginFragment fragment;

	/**
	 * Instantiates a new third party login callback.
	 * 
	 * @param fragment
	 *            the fragment
	 */
	ThirdPartyLoginCallback(LoginFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.brimenex.callback.ThirdPartyCallback#onThirdPartyResult(int,
	 * com.brimenex.model.ThirdParthModel, java.lang.String)
	 */
	@Override
	public void onThirdPartyResult(int requestCode, ThirdParthModel result, String errMsg) {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}

		if (result != null) {
			fragment.thirdPartyModel = result;

			Intent intent = new Intent();
			if (fragment.thirdPartyModel.getIs_regist()) {
				(MyApplication.getInstance()).currentUser.setId(
						fragment.thirdPartyModel.getUser_id());

                (MyApplication.getInstance()).currentUser.setManager_id(
                        fragment.thirdPartyModel.getManager_id());
                (MyApplication.getInstance()).managerId = fragment.thirdPartyModel.getManager_id();
				(MyApplication.getInstance()).token = fragment.thirdPartyModel.getToken();
				(MyApplication.getInstance()).currentUser.setIs_operator(
						fragment.thirdPartyModel.getIs_operator());

				(MyApplication.getInstance()).currentUser.setUser_identity_status(
						fragment.thirdPartyModel.getUser_identity_status());

				// Only user_id, manager_id and token are written here. LaunchHandler therefore
				// reads is_operator and user_identity_status from whatever an earlier login
				// stored, or "false" if none did.
				PrefsUtil.putString(fragment.activity, "UserInfo", "user_id",
						fragment.thirdPartyModel.getUser_id());
                PrefsUtil.putString(fragment.activity, "UserInfo", "manager_id",
                        fragment.thirdPartyModel.getManager_id());
				PrefsUtil.putString(fragment.activity, "UserInfo", "token",
						fragment.thirdPartyModel.getToken());

				ToastUtil.show(fragment.activity, "正在登录…");
                // The device info is saved before the main screen is started, as in
                // `LoginCallback`.
                fragment.requestSaveDeviceInfo(fragment.thirdPartyModel.getManager_id(), MyApplication.getDeviceType(),
                        BaseFragmentActivity.registrationId, MyApplication.versionCode,
                        ImageUtil.getDeviceId(MyApplication.getInstance()));
				intent.setClass(fragment.getActivity(), MainActivity.class);

				fragment.activity.startActivity(intent);
				fragment.activity.finish();
			} else {
				// This branch does not call finish, so backing out of the registration screen
				// returns to the login screen.
				intent.setClass(fragment.getActivity(), ThiredLoginActivity.class);
				// The request carries the third party id, nickname, image and source set by the
				// user info listener. Its extra key is the model's class name, and the receiving
				// screen must read it under that key.
				intent.putExtra(ThiredPartyRequestModel.class.getName(), fragment.thirdPartyRequest);
				fragment.activity.startActivity(intent);
			}
		}
	}

}
