/*
 * After a successful reply, sets ticket_status to false on the ticket at the saved index and
 * redraws the ticket list.
 */
package com.brimenex.fragment;

import com.brimenex.callback.StringPairCallback;
import com.brimenex.model.TicketModel;

class TicketStatusCallback extends StringPairCallback {
    final SellTicketDetailFragment fragment;
    private final int ticketIndex;

    /**
     * The index is taken when the request is made. If tickets is replaced before the reply, it may
     * point at another ticket or past the end of the list.
     */
    TicketStatusCallback(SellTicketDetailFragment selltickteDetailFragment, int position) {
        super();
        fragment = selltickteDetailFragment;
        ticketIndex = position;
    }

    @Override
    public void onStringPairResult(int requestCode, String result, String errMsg) {
        if (!fragment.activity.isFinishing()) {
            // A null result leaves the ticket unchanged and shows nothing.
            if (result != null) {
                ((TicketModel)fragment.tickets.get(ticketIndex)).setTicket_status(false);
                fragment.refreshList();
            }
        }
    }
}
