package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PairCallback;

/**
 * Runs request code 1023 with two strings and reports one string result.
 */
public class DetailTask extends RequestTask {
    private String firstArg;
    int taskCode;
    String secondArg;
    private String result;
    private PairCallback callback;

    public DetailTask(boolean background, int requestCode, PairCallback callback, String firstArg, String secondArg) {
        this.firstArg = firstArg;
        // The code is kept in taskCode; the inherited requestCode stays 0.
        this.taskCode = requestCode;
        this.callback = callback;
        this.secondArg = secondArg;
        this.background = background;
    }

    public void deliver() {
        callback.onPairResult(taskCode, result, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (taskCode) {
            case 1023:
                result = ServerApi.sendVerifyCode(firstArg, secondArg, this);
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
