/*
 * Routes loading more on the ticket list to the fetch for the selected tab; a pull-down refresh
 * only ends the indicator.
 */
package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;

class SellTicketRefreshListener implements PullToRefreshListener {
    final SellTicketDetailFragment fragment;

    SellTicketRefreshListener(SellTicketDetailFragment selltickteDetailFragment) {
        fragment = selltickteDetailFragment;
    }

    @Override
    public void onRefresh() {
        fragment.pullRefreshList.onRefreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Tab 0 uses fetchTicketList and any other tab uses fetchTicketPage, both with the append
        // code 9893.
        if (fragment.selectedTab == 0)
            fragment.fetchTicketList(9893);
        else
            fragment.fetchTicketPage(9893);
    }
}
