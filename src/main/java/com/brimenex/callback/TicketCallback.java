/*
 * Delivers a TicketModel; requestTicket passes it to TicketTask2 ahead of the qrcode.
 */
package com.brimenex.callback;

import com.brimenex.model.TicketModel;

public abstract class TicketCallback extends BaseCallback {

    public abstract void onTicketResult(int requestCode, TicketModel ticketModel, String errMsg);
}
