/*
 * Delivers a UserModel; requestUser passes it to UserInfoTask with no other parameters.
 */
package com.brimenex.callback;

import com.brimenex.model.UserModel;

public abstract class UserCallback extends BaseCallback {

    public abstract void onUserResult(int requestCode, UserModel userModel, String errMsg);
}
