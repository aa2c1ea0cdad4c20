package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.TripleQueryCallback;

/**
 * Sends the registration values and reports the response through a TripleQueryCallback.
 */
public class MultiValueTask extends RequestTask {
    private TripleQueryCallback listener;

    byte[] payload;
    byte[] secondPayload;

    int taskCode;
    String firstValue;
    String secondValue;
    String thirdValue;
    String fourthValue;
    String fifthValue;
    String sixthValue;

    private String response;

    /**
     * Mobile, code and password only, as the one-step registration sends them.
     */
    public MultiValueTask(boolean background, int requestCode, TripleQueryCallback listener,
                          String firstValue, String secondValue, String thirdValue) {
        this(background, requestCode, listener, firstValue, secondValue, null, null, thirdValue,
                null, null, null);
    }

    /**
     * The second registration step: mobile, code, head photo, nickname, password, ID number, ID
     * card photo and real name, in the order RegisterNextFragment collects them.
     */
    public MultiValueTask(boolean background, int requestCode, TripleQueryCallback listener,
                          String firstValue, String secondValue, byte[] payload, String fourthValue,
                          String thirdValue, String fifthValue, byte[] secondPayload,
                          String sixthValue) {
        this.background = background;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.taskCode = requestCode;
        this.payload = payload;
        this.fourthValue = fourthValue;
        this.thirdValue = thirdValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.secondPayload = secondPayload;
    }

    public void deliverResult() {
        listener.onTripleQueryResult(taskCode, response, errMsg);
    }

    @Override
    public void run() {
        // Only 1021 is handled. Any other code leaves response null and delivers nothing.
        switch (taskCode) {
            case 1021:
                response = ServerApi.register(firstValue, secondValue, thirdValue, payload,
                        fourthValue, fifthValue, secondPayload, sixthValue, this);
                if (background) {
                    // Background tasks go to the queue under taskCode instead of calling the
                    // listener here.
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
