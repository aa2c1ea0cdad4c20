/*
 * Adapter that shows MySystemInfoFragment's system messages in a list, one row per MessageModel.
 * Each row is inflated once and then recycled through a MessageViewHolder2 kept in the view's tag.
 * Each bind fills in the time, title, category label and unread icon. It also attaches new click
 * and touch listeners that reach back into the fragment for readIds, for opening messages and for
 * swipe-back.
 */
package com.brimenex.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.MessageModel;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.util.ToastUtil;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

	final MySystemInfoFragment fragment;

	/**
	 * Raw list of MessageModel items supplied by setMessages. It stays null until then, which
	 * getCount reports as zero rows.
	 */
	List messages;

	public MessageListAdapter(MySystemInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void setMessages(List messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int pos) {
		// Unlike getCount, this reads messages directly, so it relies on setMessages having
		// supplied a list.
		return messages.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MessageViewHolder2 holder;
		MessageModel messageModel = (MessageModel) messages.get(position);
		// A null view means there is nothing to recycle, so the row is inflated and its child
		// views are cached in a new holder on the tag. Otherwise the tagged holder is reused.
		if (view == null) {
			holder = new MessageViewHolder2(fragment);
			view = fragment.activity.inflater.inflate(R.layout.system_info_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.system_info_item_title_tv);
			holder.typeView = (TextView) view.findViewById(R.id.system_info_item_type_tv);
			holder.contentView = (TextView) view.findViewById(R.id.system_info_item_content_tv);
			holder.unreadIcon = (ImageView) view.findViewById(R.id.system_info_item_unread_icon);
			holder.typeIcon = (ImageView) view.findViewById(R.id.system_info_item_icon);
			view.setTag(holder);
		} else {
			holder = (MessageViewHolder2) view.getTag();
		}
		// The creation time goes through DateFormatUtil.formatTime into the title view, and the
		// message title goes into the content view.
		if (messageModel.getCreate_time() != null && !messageModel.getCreate_time().equals("")) {
			holder.titleView.setText(DateFormatUtil.formatTime(messageModel.getCreate_time()));
		}
		if (messageModel.getTitle() != null && !messageModel.getTitle().equals("")) {
			holder.contentView.setText(messageModel.getTitle());
		}
		Log.i("fy", "messageModel.getSecond_category()==" + messageModel.getSecond_category());
		// Maps the second-category code to a label. Several codes share one label: 102, 103 and
		// 108 all show the refund-notice text. Any code not listed gets the default system-message
		// label.
		switch (messageModel.getSecond_category()) {
		case 101:
			holder.typeView.setText("版本升级");
			break;
		case 102:
			holder.typeView.setText("退款通知");
			break;
		case 103:
			holder.typeView.setText("退款通知");
			break;
		case 104:
			holder.typeView.setText(" 投诉结果");
			break;
		case 105:
			holder.typeView.setText("提现审核");
			break;
		case 106:
			holder.typeView.setText("提现成功");
			break;
		case 108:
			holder.typeView.setText("退款通知");
			break;
		case 109:
			holder.typeView.setText("投诉");
			break;
		case 110:
			holder.typeView.setText("投诉结果");
			break;
		case 111:
			holder.typeView.setText("商品下单");
			break;
		case 112:
			holder.typeView.setText("订单支付");
			break;
		case 113:
			holder.typeView.setText("订单取消");
			break;
		case 114:
			holder.typeView.setText("退款成功");
			break;
		default:
			holder.typeView.setText("系统消息");
			break;
		}
		// Visibility is set in both branches because a recycled row may still carry the other
		// state from its previous message.
		if (messageModel.getIs_read_message()) {
			holder.unreadIcon.setVisibility(View.GONE);
		} else {
			holder.unreadIcon.setVisibility(View.VISIBLE);
		}
		// Listeners are bound again on each call so the click handler holds this position's
		// message and holder, not those of the row the view was recycled from.
		view.setOnClickListener(new MessageItemClickListener2(this, messageModel, holder));
		view.setOnTouchListener(new MessageItemTouchListener(this));
		return view;
	}
}
