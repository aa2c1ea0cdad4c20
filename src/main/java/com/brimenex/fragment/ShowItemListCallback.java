package com.brimenex.fragment;

import android.view.View;

import com.brimenex.callback.CreateCallback;

import java.util.List;

/**
 * Applies a loaded page of items.
 */
class ShowItemListCallback extends CreateCallback {
	final ShowItemFragment fragment;

	ShowItemListCallback(ShowItemFragment showitemfragment) {
		this.fragment = showitemfragment;
	}

	@Override
	public void onCreateResult(int requestCode, int loadType, List shows, String errMsg) {
		// Results are dropped entirely if the activity is finishing.
		if (!fragment.mainActivity.isFinishing()) {
			// An empty or null page keeps the current items; only a reload then switches to the
			// empty state (an empty next page means the last page was full, and the next load-more
			// asks for that page again).
			if (shows != null && shows.size() > 0) {
				if (loadType == 9893) {
					fragment.items.addAll(shows);
				} else if (loadType == 9889) {
					fragment.items.clear();
					fragment.items.addAll(shows);
				}

				// Codes other than 9893 and 9889 change nothing but still refresh the adapter and
				// views.
				fragment.updateAdapter();
				fragment.statusView.setState(2);
				fragment.emptyContainer.getChildAt(0).setVisibility(View.VISIBLE);
				fragment.headerLayout.setVisibility(View.GONE);
			} else if (loadType != 9893) {
				fragment.statusView.setState(1);
				fragment.headerLayout.setVisibility(View.VISIBLE);
				fragment.emptyContainer.getChildAt(0).setVisibility(View.GONE);
			} else {
				fragment.pageNumber--;
			}
			// Ends the refresh indicator in both branches.
			fragment.refreshList.onRefreshComplete();
		}
	}
}
