/*
 * Stores an order-detail reply in the CommentItemFragment's orderDetail field and asks the
 * fragment to show it. A null reply leaves both the field and the screen unchanged.
 */
package com.brimenex.fragment;

import com.brimenex.callback.OrderDetailCallback;
import com.brimenex.model.OrderDetailModel;

class CommentDetailCallback extends OrderDetailCallback
{
	final CommentItemFragment fragment;

	CommentDetailCallback(CommentItemFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onOrderDetailResult(int requestCode, OrderDetailModel orderDetail, String errMsg)
	{
		if (orderDetail != null)
		{
			this.fragment.orderDetail = orderDetail;
			this.fragment.showOrderDetail(this.fragment.orderDetail);
		}
	}
}
