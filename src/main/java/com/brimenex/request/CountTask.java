/*
 * Sends a new transaction price for one ticket and reports the server's string reply to a
 * TextCallback. run() handles only code 3024 and stores the reply in result before delivering it
 * directly or through the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.TextCallback;

public class CountTask extends RequestTask {
    String ticketId;
    /**
     * The constructor stores the request code here; run(), deliver() and the dispatcher call all
     * read taskCode.
     */
    int taskCode;
    String transactionPrice;
    String result;
    private TextCallback callback;

    public CountTask(boolean background, int requestCode, TextCallback callback, String ticketId, String transactionPrice) {
        this.taskCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.ticketId = ticketId;
        this.transactionPrice = transactionPrice;
    }

    /**
     * deliver() dereferences callback, so a null callback passed to the constructor raises
     * NullPointerException here.
     */
    public void deliver() {
        callback.onTextResult(taskCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 3024:
                result = ServerApi.modifyTicketPrice(ticketId, transactionPrice, this);
                // With background set, the task goes to the dispatcher with its code.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
