/*
 * Fetches a comment summary model and hands it to a DiscussCallback together with the code and
 * errMsg. The constructor takes no query data, and run() makes the call only for code 4800.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.DiscussCallback;
import com.brimenex.model.DisCussModel;

public class DisCussTask extends RequestTask {
    private DisCussModel discussModel;
    private DiscussCallback callback;

    public DisCussTask(int requestCode, boolean background, DiscussCallback callback) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
    }

    /**
     * discussModel stays null when run() has not handled code 4800.
     */
    public void deliver() {
        callback.onDiscussResult(requestCode, discussModel, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 4800:
                // queryCommentSummary receives no arguments, not even this task.
                discussModel = ServerApi.queryCommentSummary();
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering here.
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
