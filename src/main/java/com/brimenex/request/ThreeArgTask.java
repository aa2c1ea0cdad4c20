/*
 * Passes three strings and the task to ServerApi.modifyMobile under code 2003, keeps the string
 * reply and reports it through a KeyTripleCallback. With background false, deliverResult runs on
 * the same thread straight after the server call; with it true, the task is sent to the
 * dispatcher. Other codes do nothing.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.KeyTripleCallback;

public class ThreeArgTask extends RequestTask {
    private KeyTripleCallback listener;

    private String response;
    /**
     * Used in place of the inherited requestCode, which this class never sets. The switch, the
     * callback and the dispatcher key all read this field.
     */
    int taskCode;
    String firstValue;
    String secondValue;
    String thirdValue;

    public ThreeArgTask(boolean background, int requestCode, KeyTripleCallback listener,
                        String firstValue, String secondValue, String thirdValue) {
        this.taskCode = requestCode;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.background = background;
    }

    public void deliverResult() {
        listener.onKeyTripleResult(taskCode, response, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 2003:
                response = ServerApi.modifyMobile(firstValue, secondValue, thirdValue, this);
                if (background) {
                    // Background runs hand the task to the queue under taskCode instead of
                    // delivering now.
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
