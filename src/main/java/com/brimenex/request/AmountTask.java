/*
 * Runs one request, code 3023, which sends a string value, a double amount and the task itself to
 * ServerApi.scanEntry, then reports the string reply and errMsg to an AmountCallback, either at
 * once on the running thread or, when background is set, by handing the task to the dispatcher
 * under its code.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.AmountCallback;

public class AmountTask extends RequestTask {
    private AmountCallback listener;

    String result;
    String value;

    double amount;

    public AmountTask(boolean background, int requestCode, AmountCallback listener,
                      String value, double amount) {
        this.background = background;
        this.listener = listener;
        this.value = value;
        this.amount = amount;
        this.requestCode = requestCode;
    }

    public void deliverResult() {
        listener.onAmountResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Any request code other than 3023 falls to default, so run returns without calling the
        // server or the listener.
        switch (requestCode) {
            case 3023:
                result = ServerApi.scanEntry(value, amount, this);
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
