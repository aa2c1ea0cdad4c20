/*
 * Maps pull gestures to record loads: a pull-down reloads with 9889, which replaces the list, and
 * loading more asks for 9893, which appends.
 */
package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;

class SellPillRefreshListener implements PullToRefreshListener {
    final SellPillRecorderFragment fragment;

    SellPillRefreshListener(SellPillRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestData(9889);
    }

    @Override
    public void onLoadMore() {
        fragment.requestData(9893);
    }
}
