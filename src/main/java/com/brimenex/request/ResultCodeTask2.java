/*
 * Sends two strings and a byte array to ServerApi.saveUserIdentity under request code 4100 and
 * reports the returned ResultCodeModel through a BinaryPairCallback. Construction only stores the
 * arguments. run makes the call and then chooses delivery: deliverResult on the same thread when
 * background is false, otherwise the task goes to the dispatcher with its code.
 */
package com.brimenex.request;

import com.brimenex.model.ResultCodeModel;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.BinaryPairCallback;

public class ResultCodeTask2 extends RequestTask {
    private BinaryPairCallback listener;
    private ResultCodeModel resultCode;
    private String firstValue;
    private String secondValue;
    private byte[] payload;

    public ResultCodeTask2(int requestCode, boolean background, BinaryPairCallback listener,
                           String firstValue, String secondValue, byte[] payload) {
        this.requestCode = requestCode;
        this.background = background;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.payload = payload;
    }

    public void deliverResult() {
        listener.onBinaryPairResult(requestCode, resultCode, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 4100:
                // The task itself is not passed along here, only the three values in constructor
                // order.
                resultCode = ServerApi.saveUserIdentity(firstValue, secondValue, payload);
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
