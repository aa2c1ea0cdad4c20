/*
 * Turns the activity's orderList of MessageModel entries into rows. Each row shows the buyer,
 * order code, show name, ticket count and a status label picked from the second category. Tapping
 * a row opens that order's details. The list is read live from the activity, so whoever changes it
 * must then call notifyDataSetChanged.
 */
package com.brimenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.MessageModel;

class OrderInfoAdapter extends BaseAdapter {
	final OrderInfoDetailActivity activity;
	/**
	 * Holds the holder of the row bound most recently. Each getView call reassigns it, so it
	 * carries no state between rows.
	 */
	private OrderInfoViewHolder viewHolder;

	OrderInfoAdapter(OrderInfoDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated without a parent, and its five TextViews are looked up once. A
		// recycled row takes its holder back from the tag.
		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.activity_order_info_item, null);
			viewHolder = new OrderInfoViewHolder(activity);
			viewHolder.ticketCountView = (TextView) convertView
					.findViewById(R.id.activity_order_info_buy_ticket_count);
			viewHolder.buyerView = (TextView) convertView
					.findViewById(R.id.activity_order_info_buyer);
			viewHolder.orderCodeView = (TextView) convertView
					.findViewById(R.id.activity_order_info_order_code);
			viewHolder.projectNameView = (TextView) convertView
					.findViewById(R.id.activity_order_info_project_name);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.activity_order_info_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderInfoViewHolder) convertView.getTag();
		}
		viewHolder.buyerView.setText(((MessageModel) activity.orderList.get(position)).getBuyer_nickname());
		viewHolder.orderCodeView.setText(((MessageModel) activity.orderList.get(position)).getOrder_code());
		viewHolder.projectNameView.setText(((MessageModel) activity.orderList.get(position)).getProject_name());
		viewHolder.ticketCountView.setText("购买"+((MessageModel) activity.orderList.get(position)).getTicket_num()+"张");
		// Unlisted categories, such as 107, fall through to the system-message label. 102, 103 and
		// 108 share the refund label.
		switch(((MessageModel) activity.orderList.get(position)).getSecond_category()){
		case 101:
			viewHolder.statusView.setText("版本升级");
			break;
		case 102:
			viewHolder.statusView.setText("退款通知");
			break;
		case 103:
			viewHolder.statusView.setText("退款通知");
			break;
		case 104:
			viewHolder.statusView.setText(" 投诉结果");
			break;
		case 105:
			viewHolder.statusView.setText("提现审核");
			break;
		case 106:
			viewHolder.statusView.setText("提现成功");
			break;
		case 108:
			viewHolder.statusView.setText("退款通知");
			break;
		case 109:
			viewHolder.statusView.setText("投诉");
			break;
		case 110:
			viewHolder.statusView.setText("投诉结果");
			break;
		case 111:
			viewHolder.statusView.setText("商品下单");
			break;
		case 112:
			viewHolder.statusView.setText("订单支付");
			break;
		case 113:
			viewHolder.statusView.setText("订单取消");
			break;
		case 114:
			viewHolder.statusView.setText("退款成功");
			break;
		default:
			viewHolder.statusView.setText("系统消息");
			break;
		}

		// A fresh listener for this position is attached on every bind, so a recycled row opens
		// the item it now shows.
		convertView.setOnClickListener(new OrderItemClickListener(this,position));

		return convertView;
	}
}
