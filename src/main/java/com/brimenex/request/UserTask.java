/*
 * Looks up a buyer's details by one query string and hands the UserModel to a UserDetailCallback.
 * run() reacts only to code 3011, keeps the model in userModel, then delivers in place or through
 * the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.UserDetailCallback;
import com.brimenex.model.UserModel;

public class UserTask extends RequestTask {

    String queryParam;
    /**
     * Package-private, so other classes in this package can read or replace it before deliver()
     * runs.
     */
    UserModel userModel;
    private UserDetailCallback callback;

    public UserTask(boolean background, int requestCode, UserDetailCallback callback, String queryParam) {
        this.background = background;
        this.callback = callback;
        this.requestCode = requestCode;
        this.queryParam = queryParam;
    }

    public void deliver() {
        callback.onUserDetailResult(requestCode, userModel, errMsg);
    }

    @Override
    public void run() {
        // Unknown codes skip the lookup and never call deliver().
        switch (requestCode) {
            case 3011:
                userModel = ServerApi.queryBuyerDetail(queryParam, this);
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
