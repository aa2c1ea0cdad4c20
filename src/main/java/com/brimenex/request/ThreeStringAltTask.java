/*
 * Sends three strings and the task itself to ServerApi.agreeRefund when the code is 3025, then
 * reports the reply and errMsg through an AuxCallback. A foreground task delivers at once on the
 * running thread. A background one is handed to the dispatcher under its request code instead, and
 * any other code makes run return without effect.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.AuxCallback;

public class ThreeStringAltTask extends RequestTask {
    private AuxCallback listener;

    /**
     * These go to agreeRefund in the same order the constructor receives them.
     */
    String firstValue;
    String  secondValue;
    String thirdValue;

    public ThreeStringAltTask(boolean background, int requestCode, AuxCallback listener,
                              String firstValue, String secondValue, String thirdValue) {
        this.requestCode = requestCode;
        this.background = background;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    public void deliverResult() {
        // The result is read from the inherited msg field, which run fills from agreeRefund.
        listener.onAuxResult(requestCode, msg, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 3025:
                msg = ServerApi.agreeRefund(firstValue, secondValue, thirdValue, this);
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
