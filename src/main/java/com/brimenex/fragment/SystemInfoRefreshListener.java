/*
 * Pull-to-refresh listener for the fragment's refreshList. onRefresh only marks the refresh
 * complete, which ends the pull indicator.
 */
package com.brimenex.fragment;

import android.widget.ListView;

import com.brimenex.custom.pulltorefres.PullToRefreshBase;

class SystemInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MySystemInfoFragment fragment;

	SystemInfoRefreshListener(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.refreshList.onRefreshComplete();
	}
}
