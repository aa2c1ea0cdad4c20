/*
 * Logs in with a mobile number and password and reports the server's string reply to a
 * PairUpdateCallback. Only code 1022 triggers the call; the reply is held in result until
 * deliver() hands it to the callback with taskCode and errMsg.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PairUpdateCallback;

public class DetailListTask extends RequestTask {
    String mobile;
    String password;
    /**
     * Holds the constructor's requestCode; run() switches on this field.
     */
    int taskCode;
    private String result;
    private PairUpdateCallback callback;

    public DetailListTask(boolean background, int requestCode, PairUpdateCallback callback, String mobile, String password) {
        this.background = background;
        this.taskCode = requestCode;
        this.callback = callback;
        this.mobile = mobile;
        this.password = password;
    }

    public void deliver() {
        callback.onPairUpdateResult(taskCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 1022:
                // ServerApi.login receives this task as its third argument, after the two
                // credentials.
                result = ServerApi.login(mobile, password, this);
                // With background set, the task goes to the dispatcher with its code.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
