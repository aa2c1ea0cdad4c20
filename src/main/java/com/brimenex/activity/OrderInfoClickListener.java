/*
 * Click listener tied to the order-info screen. onClick reads the clicked view's id and does
 * nothing further.
 */
package com.brimenex.activity;

import android.view.View;

class OrderInfoClickListener implements View.OnClickListener{
	final OrderInfoDetailActivity activity;
	OrderInfoClickListener(OrderInfoDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		view.getId();
	}

}
