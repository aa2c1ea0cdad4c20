/*
 * Opens the order detail screen for one list position. It builds an OrderModel carrying only the
 * message's order id and passes it as an extra keyed by OrderModel's class name. The item is read
 * from orderList when clicked, not when bound.
 */
package com.brimenex.activity;

import android.content.Intent;
import android.view.View;

import com.brimenex.model.MessageModel;
import com.brimenex.model.OrderModel;

class OrderItemClickListener implements View.OnClickListener {
	final OrderInfoAdapter adapter;
	private final int position;
	OrderItemClickListener(OrderInfoAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		OrderModel order = new OrderModel();
		order.setId(((MessageModel) adapter.activity.orderList.get(position)).getOrder_id());
		intent.putExtra(OrderModel.class.getName(), order);
		intent.setClass(adapter.activity, OrderDetailActivity.class);
		adapter.activity.startActivity(intent);
	}

}
