/*
 * Delivers a UserModel; requestUserDetail passes it to UserTask together with the buyerUserId
 * value.
 */
package com.brimenex.callback;

import com.brimenex.model.UserModel;

public abstract class UserDetailCallback extends BaseCallback {
    public abstract void onUserDetailResult(int requestCode, UserModel userModel, String errMsg);
}
