/*
 * Looks up one TicketModel by a single string through ServerApi.scanTicketQuery under code 1028
 * and passes it to a TicketCallback, directly for foreground tasks or via the dispatcher for
 * background ones.
 */
package com.brimenex.request;

import com.brimenex.model.TicketModel;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.TicketCallback;

public class TicketTask2 extends RequestTask {
    private TicketCallback listener;

    TicketModel ticket;
    /**
     * taskCode is used in place of the inherited requestCode, which the constructor leaves unset.
     * The switch, the callback and the dispatcher key all read it.
     */
    int taskCode;  String value;

    public TicketTask2(boolean background, int requestCode, TicketCallback listener,
                       String value) {
        this.taskCode = requestCode;
        this.listener = listener;
        this.value = value;
        this.background = background;
    }

    public void deliverResult() {
        listener.onTicketResult(taskCode, ticket, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 1028:
                ticket = ServerApi.scanTicketQuery(value, this);
                if (background) {
                    // Background tasks are queued under taskCode.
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
