/*
 * Applies a page of system messages to MySystemInfoFragment unless its activity is finishing. A
 * non-empty page is appended (9893) or replaces the list (9889), then the adapter refreshes and
 * the status view gets state 2. An empty or null page sets state 1. Both paths end the
 * pull-to-refresh.
 */
package com.brimenex.fragment;

import java.util.List;

import com.brimenex.callback.PagedCallback;

class SystemInfoListCallback extends PagedCallback {
	final MySystemInfoFragment fragment;

	SystemInfoListCallback(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPagedResult(int requestCode, int loadType, List messageList, String errMsg) {
		if (!fragment.activity.isFinishing()) {
			if (messageList != null && messageList.size() > 0) {
				// 9893: 加载更多，9889: 刷新
				if (loadType == 9893) {
					fragment.messages.addAll(messageList);
				} else if (loadType == 9889) {
					fragment.messages.clear();
					fragment.messages = messageList;
				}
				fragment.refreshAdapter();
				fragment.statusView.setState(2);
			} else {
				fragment.statusView.setState(1);
			}
			fragment.refreshList.onRefreshComplete();
		}
	}
}
