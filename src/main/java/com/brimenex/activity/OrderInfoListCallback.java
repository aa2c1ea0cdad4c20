package com.brimenex.activity;

import com.brimenex.callback.ListResultCallback;

import java.util.List;

class OrderInfoListCallback extends ListResultCallback {
	final OrderInfoDetailActivity activity;
	private final String pageIndex;
	OrderInfoListCallback(OrderInfoDetailActivity activity,String pageIndex){
		this.activity = activity;
		this.pageIndex = pageIndex;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onListCallbackResult(int requestCode, List data, String errMsg) {
		// A null or empty page returns early, leaving orderList and the adapter untouched. The first
		// page then shows status 1; a further page keeps the rows shown, and the next load-more asks
		// for the same page again.
		if (data == null || data.size() == 0) {
			if (pageIndex.equals("1")) {
				activity.statusView.setState(1);
			} else {
				activity.pageIndex--;
			}
			return;
		}
		activity.statusView.setState(2);
		// Page "1" replaces the list; any other page is appended to it.
		if(pageIndex.equals("1")){
			activity.orderList = data;
		}else{
			activity.orderList.addAll(data);
		}
		if (activity.adapter == null) {
			activity.adapter = new OrderInfoAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
