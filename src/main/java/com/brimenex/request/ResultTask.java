/*
 * Deletes one ticket by id and returns the server's ResultCodeModel to a ResultCodeCallback. Only
 * code 4400 triggers deleteTicket, and deliver() reports the model with requestCode and errMsg.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ResultCodeCallback;
import com.brimenex.model.ResultCodeModel;

public class ResultTask extends RequestTask {
    private String ticketId;
    private ResultCodeModel result;
    private ResultCodeCallback callback;

    /**
     * ticketId comes before the callback in this signature.
     */
    public ResultTask(int requestCode, boolean background, String ticketId, ResultCodeCallback callback) {
        this.requestCode = requestCode;
        this.background = background;
        this.ticketId = ticketId;
        this.callback = callback;
    }

    public void deliver() {
        callback.onResultCodeResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 4400:
                // deleteTicket receives only the id, not this task.
                result = ServerApi.deleteTicket(ticketId);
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
