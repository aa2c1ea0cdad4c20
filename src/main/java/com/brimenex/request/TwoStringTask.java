/*
 * Sends two strings and the task itself to ServerApi.refuseRefund for code 3026 and reports the
 * reply through a TextPairCallback. This happens at once on the running thread unless background
 * is set, in which case the task goes to the dispatcher keyed by the code.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.TextPairCallback;

public class TwoStringTask extends RequestTask {
    private TextPairCallback listener;

    String firstValue;
    String secondValue;

    public TwoStringTask(boolean background, int requestCode, TextPairCallback listener,
                         String firstValue, String secondValue) {
        this.requestCode = requestCode;
        this.background = background;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public void deliverResult() {
        // The result is read from the inherited msg field, which run fills from refuseRefund.
        listener.onTextPairResult(requestCode, msg, errMsg);
    }

    @Override
    public void run() {
        // For any code but 3026, run returns without calling the server or the listener.
        switch (requestCode) {
            case 3026:
                msg = ServerApi.refuseRefund(firstValue, secondValue, this);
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
