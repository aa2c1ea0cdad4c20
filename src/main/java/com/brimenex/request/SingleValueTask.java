/*
 * Sends one string to ServerApi.updateNickname under code 2002 and returns the reply through a
 * KeyCallback, called directly, or after the task is queued on the dispatcher when background is
 * set.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.KeyCallback;

public class SingleValueTask extends RequestTask {
    private KeyCallback listener;

    private String response;
    /**
     * The code is kept in taskCode, which run, deliverResult and the dispatcher key all use. The
     * constructor never assigns the inherited requestCode.
     */
    int taskCode;  String value;

    public SingleValueTask(boolean background, int requestCode, KeyCallback listener,
                           String value) {
        this.taskCode = requestCode;
        this.listener = listener;
        this.value = value;
        this.background = background;
    }

    public void deliverResult() {
        listener.onKeyResult(taskCode, response, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 2002:
                response = ServerApi.updateNickname(value, this);
                if (background) {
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
