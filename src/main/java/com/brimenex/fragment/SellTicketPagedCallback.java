/*
 * Puts a page of ticket records into SellTicketDetailFragment, the same way the batch callback
 * does: code 9893 appends, 9889 replaces, and then the list is redrawn.
 */
package com.brimenex.fragment;

import java.util.List;

import com.brimenex.callback.RecordCallback;

class SellTicketPagedCallback extends RecordCallback {
    final SellTicketDetailFragment fragment;

    SellTicketPagedCallback(SellTicketDetailFragment selltickteDetailFragment) {
        super();
        fragment = selltickteDetailFragment;
    }

    @Override
    public void onRecordResult(int requestCode, int loadType, List tickets, String errMsg) {
        // Results that arrive after the activity starts finishing are ignored, and the indicator
        // is left running.
        if (!fragment.activity.isFinishing()) {
            if (tickets != null) {
                if (loadType == 9893)
                    fragment.tickets.addAll(tickets);
                else
                if (loadType == 9889) {
                    fragment.tickets.clear();
                    // After the clear, tickets refers to the new page list, so a later append adds
                    // to that list.
                    fragment.tickets = tickets;
                }
                fragment.refreshList();
                fragment.stateHelper.setState(2);
            } else {
                fragment.stateHelper.setState(1);
            }
            fragment.pullRefreshList.onRefreshComplete();
        }
    }
}
