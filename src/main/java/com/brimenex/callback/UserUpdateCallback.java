/*
 * Delivers a UserModel; requestUserUpdate passes it to UserInfoTask2 with no other parameters.
 */
package com.brimenex.callback;

import com.brimenex.model.UserModel;

public abstract class UserUpdateCallback extends BaseCallback {

    public abstract void onUserUpdateResult(int requestCode, UserModel userModel, String errMsg);
}
