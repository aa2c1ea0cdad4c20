/*
 * Makes one request with no arguments, code 3008, through ServerApi.queryWalletBalance, passing
 * only the task itself. The string reply goes to a SimpleCallback directly, or via the dispatcher
 * for background tasks.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.SimpleCallback;

public class SimpleTask extends RequestTask {
    private SimpleCallback listener;

    private String response;

    public SimpleTask(boolean background, int requestCode, SimpleCallback listener) {
        this.background = background;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public void deliverResult() {
        listener.onSimpleResult(requestCode, response, errMsg);
    }

    @Override
    public void run() {
        // Any other code leaves response null and calls nothing.
        switch (requestCode) {
            case 3008:
                response = ServerApi.queryWalletBalance(this);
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
