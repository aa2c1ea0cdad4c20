/*
 * Puts a batch of tickets into SellTicketDetailFragment: code 9893 appends and 9889 replaces the
 * list, and then the list is redrawn.
 */
package com.brimenex.fragment;

import java.util.List;

import com.brimenex.callback.BatchCallback;

class SellTicketListCallback extends BatchCallback {
    final SellTicketDetailFragment fragment;

    SellTicketListCallback(SellTicketDetailFragment selltickteDetailFragment) {
        super();
        fragment = selltickteDetailFragment;
    }

    @Override
    public void onBatchResult(int requestCode, int loadType, List tickets, String errMsg) {
        if (!fragment.activity.isFinishing()) {
            // An empty but non-null batch still counts as data and sets state 2; only null sets
            // state 1.
            if (tickets != null) {
                if (loadType == 9893)
                    fragment.tickets.addAll(tickets);
                else
                if (loadType == 9889) {
                    fragment.tickets.clear();
                    // tickets now refers to the incoming list itself, so later appends go into it.
                    fragment.tickets = tickets;
                }
                fragment.refreshList();
                fragment.stateHelper.setState(2);
            } else {
                fragment.stateHelper.setState(1);
            }
            // The indicator stops for both outcomes, but only while the activity is not finishing.
            fragment.pullRefreshList.onRefreshComplete();
        }
    }
}
