/*
 * Binds a show's tickets to rows showing a QR thumbnail, seat, struck-through original price,
 * transaction price and two buttons. Each getView builds a new row and fresh listeners that
 * capture that row's ticket and position. The thumbnail opens the QR view, the status button sells
 * or stops selling, and the edit button deletes. Button visibility depends on the fragment's
 * onSaleMode and the ticket's status.
 */
package com.brimenex.fragment;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.TicketModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class TicketListAdapter extends BaseAdapter {

	final SellTicketDetailFragment fragment;
	/**
	 * Raw list of TicketModel set by setTickets; getCount treats null as empty, but getItem needs
	 * the list set.
	 */
	List tickets;
	private ImageLoadingListener imageLoadingListener = new TicketDetailImageListener();
	/**
	 * Replaced on every getView, so it only ever refers to the most recently built row.
	 */
	SellTicketHolder holder = null;

	public TicketListAdapter(SellTicketDetailFragment sellTicketDetailFragment) {
		this.fragment = sellTicketDetailFragment;
	}

	public void setTickets(List tickets) {
		this.tickets = tickets;
	}

	@Override
	public int getCount() {
		return tickets != null ? tickets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TicketModel ticketModel = (TicketModel) tickets.get(position);
		// convertView is ignored and a new ticket_row is inflated each time.
		convertView = fragment.activity.inflater.inflate(R.layout.ticket_row, null);

		holder = new SellTicketHolder(fragment);

		holder.thumbView = (ImageView) convertView.findViewById(R.id.qr_code);
		holder.soldButton = (Button) convertView.findViewById(R.id.ticket_status);

		holder.nameText = (TextView) convertView.findViewById(R.id.ticket_name);
		holder.priceText = (TextView) convertView.findViewById(R.id.ticket_price);
		holder.stockText = (TextView) convertView.findViewById(R.id.ticket_stock);
		holder.editButton = (Button) convertView.findViewById(R.id.delete_ticket);
		// The position tag lets PillButtonClickListener find this row's edit button again.
		holder.editButton.setTag(position);

		holder.soldButton.setVisibility(View.VISIBLE);
		// The edit button shows outside onSaleMode. A ticket with status true hides it again
		// below, and a null status hides the status button.
		if (!fragment.onSaleMode) {
			holder.editButton.setVisibility(View.VISIBLE);
		} else {
			holder.editButton.setVisibility(View.GONE);
		}

		// 显示出售/停止出售按钮
		if (ticketModel.getTicket_status() != null && !ticketModel.getTicket_status()) {
			holder.soldButton.setText("售票");
		} else if (ticketModel.getTicket_status() != null && ticketModel.getTicket_status()) {
			holder.soldButton.setText("停止出售");
			holder.editButton.setVisibility(View.GONE);
		} else {
			holder.soldButton.setVisibility(View.GONE);
		}

		holder.nameText.setText(ticketModel.getSeat_desc() != null && !"".equals(ticketModel.getSeat_desc()) ? ticketModel.getSeat_desc() : "无");

		// A perform price of "-1", or none, means no fixed original price and gets its own label.
		if (ticketModel.getPerform_price() == null || "-1".equals(ticketModel.getPerform_price())) {
			holder.priceText.setText("原价其他");
		} else {
			holder.priceText.setText("原价" + ticketModel.getPerform_price() + "元");
		}
		holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// A transaction price of "-1" is shown as its own label instead of a number.
		if (ticketModel.getTransaction_price().equals("-1")) {
			holder.stockText.setText("其它");
		} else {
			holder.stockText.setText(ticketModel.getTransaction_price() + "");
		}

		ImageLoader.getInstance().displayImage(ticketModel.getQr_code_img(), holder.thumbView, fragment.imageOptions, imageLoadingListener);
		holder.thumbView.setOnClickListener(new QrCodeClickListener(this, ticketModel));

		holder.soldButton.setOnClickListener(new PillButtonClickListener(this, position, ticketModel));

		holder.editButton.setOnClickListener(new DeleteTicketClickListener(this, ticketModel, position));

		return convertView;
	}

}
