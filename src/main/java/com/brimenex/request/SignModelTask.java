/*
 * Looks up sign-in information for a query string and passes the resulting SignModel to a
 * SignCallback. The only handled code is 4300, and deliver() reports the model together with
 * errMsg.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.SignCallback;
import com.brimenex.model.SignModel;

public class SignModelTask extends RequestTask {
    private String queryParam;
    private SignModel signModel;
    private SignCallback callback;

    public SignModelTask(boolean background, int requestCode, SignCallback callback,
                         String queryParam) {
        this.background = background;
        this.requestCode = requestCode;
        this.callback = callback;
        this.queryParam = queryParam;
    }

    public void deliver() {
        callback.onSignResult(requestCode, signModel, errMsg);
    }

    @Override
    public void run() {
        // Other codes leave signModel null and never call the callback.
        switch (requestCode) {
            case 4300:
                // querySignInfo receives only queryParam, not this task.
                signModel = ServerApi.querySignInfo(queryParam);
                // With background set, the task goes to the dispatcher with its code.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
