/*
 * Receives a page of followed businesses for AttentionListFragment. Depending on loadType, the
 * page is appended or replaces the list; the adapter and empty view are then updated, and the
 * pull-to-refresh animation ends.
 */
package com.brimenex.fragment;

import com.brimenex.callback.BlockCallback;

import java.util.List;

class AttentionListCallback extends BlockCallback {
	final AttentionListFragment fragment;

	AttentionListCallback(AttentionListFragment attentionlistfragment) {
		fragment = attentionlistfragment;
	}

	@Override
	public void onBlockResult(int requestCode, int loadType, List businesses, String errMsg) {
		// Results that arrive after the activity has begun finishing are dropped, so no view is
		// touched.
		if (fragment.activity.isFinishing()) {
		    return;
		}
		if (businesses != null) {
			if (loadType == 9893) {
				fragment.attentionList.addAll(businesses);
			} else if (loadType == 9889) {
				fragment.attentionList.clear();
				// The fragment now holds the callback's list object itself, not a copy.
				fragment.attentionList = businesses;
			}
			fragment.refreshAdapter();
			fragment.emptyViewHelper.setState(2);
		} else {
			fragment.emptyViewHelper.setState(1);
			if (loadType == 9893) {
				// The failed page is asked for again by the next load-more.
				fragment.pageNumber--;
			}
		}
		fragment.refreshListView.onRefreshComplete();
	}
}
