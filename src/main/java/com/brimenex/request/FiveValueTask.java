/*
 * Runs request code 2010, which passes five strings and the task itself to
 * ServerApi.saveDeviceInfo and keeps the string reply in response. After the call, a foreground
 * task calls deliverResult at once on the thread that ran it, while a background task is handed to
 * the dispatcher under its request code. Any other code makes run do nothing.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.QuintupleCallback;

public class FiveValueTask extends RequestTask {
    private QuintupleCallback listener;

    String firstValue;
    String secondValue;
    String thirdValue;
    String fourthValue;
    String fifthValue;

    String response;

    public FiveValueTask(int requestCode, boolean background, QuintupleCallback listener,
                         String firstValue, String secondValue, String thirdValue,
                         String fourthValue, String fifthValue) {
        this.requestCode = requestCode;
        this.background = background;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    public void deliverResult() {
        // response is still null if run has not stored a reply yet, and listener must be non-null
        // or this throws.
        listener.onQuintupleResult(requestCode, response, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 2010:
                response = ServerApi.saveDeviceInfo(firstValue, secondValue, thirdValue, fourthValue, fifthValue, this);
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
