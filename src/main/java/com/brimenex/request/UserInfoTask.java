/*
 * Fetches the stored bank card details as a UserModel and delivers them to a UserCallback. No
 * query data is taken; run() calls queryBankCardInfo with this task for code 3009 only.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.UserCallback;
import com.brimenex.model.UserModel;

public class UserInfoTask extends RequestTask {
    private UserCallback callback;
    private UserModel userInfo;

    /**
     * background comes first and requestCode second, the reverse of several other task
     * constructors in this package.
     */
    public UserInfoTask(boolean background, int requestCode, UserCallback callback) {
        this.background = background;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void deliver() {
        // userInfo is null unless run() handled code 3009.
        callback.onUserResult(requestCode, userInfo, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 3009:
                userInfo = ServerApi.queryBankCardInfo(this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering here.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
