/*
 * Marks a message as read using a single query string and reports the server's string reply
 * through a SingleCallback. run() acts on code 2009 only and either delivers at once or sends the
 * task to the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.SingleCallback;

public class TagTask extends RequestTask {
    String queryParam;
    String result;
    private SingleCallback callback;

    /**
     * queryParam goes unchanged as the first argument of markMessageRead.
     */
    public TagTask(int requestCode, boolean background, SingleCallback callback, String queryParam) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.queryParam = queryParam;
    }

    /**
     * result stays null when run() did not handle code 2009, and a null callback fails here with
     * NullPointerException.
     */
    public void deliver() {
        callback.onSingleResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 2009:
                result = ServerApi.markMessageRead(queryParam, this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering on this thread.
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
