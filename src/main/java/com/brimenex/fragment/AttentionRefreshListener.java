/*
 * Connects pull-to-refresh for the attention list. Pulling down only ends the animation, and
 * load-more asks the fragment for loadType 9893, which AttentionListCallback appends.
 */
package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;

class AttentionRefreshListener implements PullToRefreshListener {
	final AttentionListFragment fragment;

	AttentionRefreshListener(AttentionListFragment attentionlistfragment) {
		fragment = attentionlistfragment;
	}

	@Override
	public void onRefresh() {
		fragment.refreshListView.onRefreshComplete();
	}

	@Override
	public void onLoadMore() {
		fragment.loadData(9893);
	}
}
