/*
 * Caches the five TextViews of one order row so the adapter looks them up only when the row is
 * first inflated.
 */
package com.brimenex.activity;

import android.widget.TextView;

class OrderInfoViewHolder {
	final OrderInfoDetailActivity activity;
	OrderInfoViewHolder(OrderInfoDetailActivity activity){
		this.activity = activity;
	}
	TextView buyerView;		              	// 买家
	TextView orderCodeView;				  	// 订单号
	TextView statusView;				  	// 状态
	TextView projectNameView;			 	// 演出名称
	TextView ticketCountView;		      	// 买票张数
}
