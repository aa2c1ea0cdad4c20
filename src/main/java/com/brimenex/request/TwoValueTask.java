/*
 * Passes two strings and the task to ServerApi.changePassword under code 2004 and reports the
 * reply through a KeyPairCallback, directly when background is false or via the dispatcher when it
 * is true.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.KeyPairCallback;

public class TwoValueTask extends RequestTask {
    private KeyPairCallback listener;

    /**
     * Used in place of the inherited requestCode, which this constructor never sets. run,
     * deliverResult and the dispatcher key all read it.
     */
    int taskCode;
    String firstValue;
    String secondValue;

    public TwoValueTask(boolean background, int requestCode, KeyPairCallback listener,
                        String firstValue, String secondValue) {
        this.taskCode = requestCode;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.background = background;
    }

    public void deliverResult() {
        // The result travels in the inherited msg field, not in a field of this class.
        listener.onKeyPairResult(taskCode, msg, errMsg);
    }

    @Override
    public void run() {
        // Other codes skip both the call and delivery.
        switch (taskCode) {
            case 2004:
                msg = ServerApi.changePassword(firstValue, secondValue, this);
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliverResult();
                }
                break;
            default:
                break;
        }
    }
}
