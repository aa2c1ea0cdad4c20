/*
 * Submits a ticket through enterTicket from a QR code, performance, seat info, price id and
 * transaction price, then reports the reply to a FieldsCallback. run() handles only code 3022
 * before delivering directly or through the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.FieldsCallback;

public class MessageTask extends RequestTask {
    String qrcode;
    String performId;
    String ticketSeatInfo;
    String performPriceId;
    String transactionPrice;
    private FieldsCallback callback;

    /**
     * qrcode, performId, ticketSeatInfo, performPriceId and transactionPrice reach enterTicket in
     * exactly this order, so swapping two of these same-typed strings still compiles but sends the
     * wrong fields.
     */
    public MessageTask(boolean background, int requestCode, FieldsCallback callback, String qrcode, String performId, String ticketSeatInfo, String performPriceId, String transactionPrice) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.qrcode = qrcode;
        this.performId = performId;
        this.ticketSeatInfo = ticketSeatInfo;
        this.performPriceId = performPriceId;
        this.transactionPrice = transactionPrice;
    }

    /**
     * msg stays null if run() skipped the call because the code was not 3022.
     */
    public void deliver() {
        callback.onFieldsResult(requestCode, msg, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 3022:
                // The server result is stored in the inherited msg field, which deliver()
                // passes on as the result.
                msg = ServerApi.enterTicket(qrcode, performId, ticketSeatInfo, performPriceId, transactionPrice, this);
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
