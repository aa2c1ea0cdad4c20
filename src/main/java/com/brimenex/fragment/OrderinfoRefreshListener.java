/*
 * Ends a pull-to-refresh on the order info list as soon as it starts, without fetching anything.
 */
package com.brimenex.fragment;

import android.widget.ListView;

import com.brimenex.custom.pulltorefres.PullToRefreshBase;

class OrderinfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final OrderinfoItemFragment fragment;

    OrderinfoRefreshListener(OrderinfoItemFragment orderinfoitemfragment) {
        fragment = orderinfoitemfragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pullRefreshList.onRefreshComplete();
    }
}
