/*
 * Maps pull-down to a reload (9889) and scroll-end to a load-more (9893), both for the
 * MyApplication.cityId current at the time of the gesture.
 */
package com.brimenex.fragment;

import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.pulltorefres.PullToRefreshListener;

class ShowItemRefreshListener implements PullToRefreshListener {
	final ShowItemFragment fragment;

	ShowItemRefreshListener(ShowItemFragment showitemfragment) {
		this.fragment = showitemfragment;
	}

	@Override
	public void onRefresh() {
		// 下拉刷新
		fragment.loadTickets(9889, MyApplication.cityId);
	}

	@Override
	public void onLoadMore() {
		// 加载更多
		fragment.loadTickets(9893, MyApplication.cityId);
	}
}
