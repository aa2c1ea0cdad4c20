/*
 * Receives refreshed user data for MyFragment. It dismisses the tip dialog. For a non-null user,
 * it stores the user on the fragment and the application, redraws the user view and then calls
 * loadCommentSummary.
 */
package com.brimenex.fragment;

import com.brimenex.applcation.MyApplication;
import com.brimenex.model.UserModel;
import com.brimenex.callback.UserUpdateCallback;

class MyInfoCallback extends UserUpdateCallback {

	final MyFragment fragment;

	MyInfoCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUserUpdateResult(int requestCode, UserModel userModel, String errMsg) {
		if (fragment.tipDialog != null) {
			fragment.tipDialog.dismiss();
		}
		if (userModel != null) {
			// The model is stored first because refreshUserView and loadCommentSummary run after it.
			fragment.userModel = userModel;
			MyApplication.setCurrentUser(fragment.userModel);
			fragment.refreshUserView();
			fragment.loadCommentSummary();
		}
	}
}
