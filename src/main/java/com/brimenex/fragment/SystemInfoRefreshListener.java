package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullRefreshListener;

class SystemInfoRefreshListener implements PullRefreshListener {
	final MySystemInfoFragment fragment;

	SystemInfoRefreshListener(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Ends the pull-to-refresh at once. No data is loaded here.
		fragment.refreshList.onRefreshComplete();
	}
}
