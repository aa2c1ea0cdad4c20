/*
 * Connects pull-to-refresh gestures to paged order loading. Refresh resets pageIndex to 1 and
 * reloads. Load-more asks for the next page. Each handler also ends the widget's refresh state.
 */
package com.brimenex.activity;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;
import com.brimenex.util.AppConstants;

class OrderInfoRefreshListener implements PullToRefreshListener {
	final OrderInfoDetailActivity activity;
	OrderInfoRefreshListener(OrderInfoDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshList.onRefreshComplete();
	    // 刷新，重新加载数据
		activity.pageIndex = 1;
		activity.loadOrders("3", String.valueOf(activity.pageIndex), String.valueOf(AppConstants.PAGE_SIZE));
	}
	
	// 加载下一页
	@Override
	public void onLoadMore() {
		// The page is advanced before the request. The list callback steps it back if that page
		// comes back empty.
		activity.pageIndex = activity.pageIndex + 1;
		activity.loadOrders("3", String.valueOf(activity.pageIndex), String.valueOf(AppConstants.PAGE_SIZE));
		activity.refreshList.onRefreshComplete();
	}

}
