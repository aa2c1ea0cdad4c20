package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.TripleCallback;

/**
 * Runs request code 2006 (or 3030, the pay password) with three strings and reports one string
 * result.
 */
public class MessageListTask extends RequestTask {

    String mobile;
    String newPassword;
    String vcode;
    int taskCode;
    private TripleCallback callback;

    /**
     * background is a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public MessageListTask(Boolean background, int requestCode, TripleCallback callback, String mobile, String newPassword, String vcode) {
        // The code is kept in taskCode; the inherited requestCode stays 0.
        this.taskCode = requestCode;
        this.callback = callback;
        this.mobile = mobile;
        this.newPassword = newPassword;
        this.vcode = vcode;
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
                msg = ServerApi.resetPassword(mobile, newPassword, vcode, this);
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliver();
                }
                break;
            case 3030:
                // the pay password, with the same three strings
                msg = ServerApi.retrievePayPassword(mobile, newPassword, vcode, this);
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
