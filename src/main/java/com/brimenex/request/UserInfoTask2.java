/*
 * Fetches a UserModel through ServerApi.fetchMyPage under code 3003, passing no argument but the
 * task itself, and reports it to a UserUpdateCallback, either immediately or, when background is
 * set, by queuing the task on the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.model.UserModel;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.UserUpdateCallback;

public class UserInfoTask2 extends RequestTask {
    private UserUpdateCallback listener;
    UserModel userInfo;

    public UserInfoTask2(boolean background, int requestCode, UserUpdateCallback listener) {
        this.background = background;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public void deliverResult() {
        listener.onUserUpdateResult(requestCode, userInfo, errMsg);
    }

    @Override
    public void run() {
        // Other codes leave userInfo null and never call the listener.
        switch (requestCode) {
            case 3003:
                userInfo = ServerApi.fetchMyPage(this);
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliverResult();
                }
                break;
            default:
                break;
        }
    }
}
