/*
 * Sends three strings and the task itself to ServerApi.openWallet when the code is 3005, then
 * reports the reply and errMsg through an OptionCallback. A foreground task delivers at once on
 * the running thread. A background one is handed to the dispatcher under its request code instead,
 * and any other code makes run return without effect.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.OptionCallback;

public class ThreeStringTask extends RequestTask {
    private OptionCallback listener;

    /**
     * These go to openWallet in the same order the constructor receives them.
     */
    String firstValue;
    String secondValue;
    String thirdValue;

    public ThreeStringTask(boolean background, int requestCode, OptionCallback listener,
                           String firstValue, String secondValue, String thirdValue) {
        this.background = background;
        this.listener = listener;
        this.requestCode = requestCode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    public void deliverResult() {
        // The result is read from the inherited msg field, which run fills from openWallet.
        listener.onOptionResult(requestCode, msg, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 3005:
                msg = ServerApi.openWallet(firstValue, secondValue, thirdValue, this);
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
