/*
 * Asks the server to send a verification code to a mobile number for a given type, and reports the
 * string reply to a PairCallback. run() acts on code 1023 only, then either delivers in place or
 * hands the task to the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PairCallback;

public class DetailTask extends RequestTask {
    private String mobile;
    int taskCode;
    /**
     * Passed unchanged as the second argument of sendVerifyCode.
     */
    String type;
    private String result;
    private PairCallback callback;

    public DetailTask(boolean background, int requestCode, PairCallback callback, String mobile, String type) {
        this.mobile = mobile;
        this.taskCode = requestCode;
        this.callback = callback;
        this.type = type;
        this.background = background;
    }

    public void deliver() {
        callback.onPairResult(taskCode, result, errMsg);
    }

    @Override
    public void run() {
        // Any other code skips both the server call and deliver(), so no callback is made.
        switch (taskCode) {
            case 1023:
                result = ServerApi.sendVerifyCode(mobile, type, this);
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
