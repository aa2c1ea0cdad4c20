package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullRefreshListener;

class OrderinfoRefreshListener implements PullRefreshListener {
    final OrderinfoItemFragment fragment;

    OrderinfoRefreshListener(OrderinfoItemFragment orderinfoitemfragment) {
        fragment = orderinfoitemfragment;
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh only stops the spinner here; no data is requested.
        fragment.pullRefreshList.onRefreshComplete();
    }
}
