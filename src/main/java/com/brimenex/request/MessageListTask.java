package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.TripleCallback;

/**
 * Runs request code 2006 (or 3030, the pay password) with three strings and reports one string
 * result.
 */
public class MessageListTask extends RequestTask {

    String firstArg;
    String secondArg;
    String thirdArg;
    int taskCode;
    private TripleCallback callback;

    /**
     * background is a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public MessageListTask(Boolean background, int requestCode, TripleCallback callback, String firstArg, String secondArg, String thirdArg) {
        // The code is kept in taskCode; the inherited requestCode stays 0.
        this.taskCode = requestCode;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.background = background;
    }

    public void deliver() {
        callback.onTripleResult(taskCode, msg, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 2006:
                // The result is stored in inherited msg, which deliver() passes on.
                msg = ServerApi.resetPassword(firstArg, secondArg, thirdArg, this);
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliver();
                }
                break;
            case 3030:
                // the pay password, with the same three strings
                msg = ServerApi.retrievePayPassword(firstArg, secondArg, thirdArg, this);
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
