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
    public void onBatchResult(int i, int j, List list, String s) {
        if (!fragment.activity.isFinishing()) {
            // A non-null empty list still counts as data and sets state 2. 9893 appends and 9889
            // replaces; only a null list sets state 1.
            if (list != null) {
                if (j == 9893)
                    fragment.tickets.addAll(list);
                else
                if (j == 9889) {
                    fragment.tickets.clear();
                    fragment.tickets = list;
                }
                fragment.refreshList();
                fragment.tabSwitcher.setState(2);
            } else {
                fragment.tabSwitcher.setState(1);
            }
            fragment.pullRefreshList.onRefreshComplete();
        }
    }
}
