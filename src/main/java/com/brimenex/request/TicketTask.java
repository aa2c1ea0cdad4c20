/*
 * Requests a withdrawal of an amount confirmed by a pay password and reports the server's string
 * reply to a NamedCallback. run() handles code 3006 only, and the amount passes as an unparsed
 * String from the constructor to withdraw.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.NamedCallback;

public class TicketTask extends RequestTask {
    String amount;
    String payPassword;
    String result;
    private NamedCallback callback;

    /**
     * amount comes before payPassword, matching the order withdraw receives them.
     */
    public TicketTask(boolean background, int requestCode, NamedCallback callback, String amount, String payPassword) {
        this.background = background;
        this.callback = callback;
        this.requestCode = requestCode;
        this.amount = amount;
        this.payPassword = payPassword;
    }

    /**
     * result stays null if run() skipped the call for another code.
     */
    public void deliver() {
        callback.onNamedResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 3006:
                result = ServerApi.withdraw(amount, payPassword, this);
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
