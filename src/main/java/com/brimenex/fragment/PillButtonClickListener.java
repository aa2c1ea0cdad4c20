/*
 * Handles the sell or stop-selling button of a ticket row. It first reveals that row's delete
 * button. It then either opens AddPillActivity to put an unsold ticket on sale, or asks the
 * fragment to turn an on-sale ticket's status off.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brimenex.R;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.model.TicketModel;

class PillButtonClickListener implements View.OnClickListener {
	final TicketListAdapter adapter;

	PillButtonClickListener(TicketListAdapter ticketlistadapter, int position, TicketModel ticketModel) {
		adapter = ticketlistadapter;
		this.position = position;
		ticket = ticketModel;
	}

	private final int position;
	private final TicketModel ticket;

	public void onClick(View view) {
		// The adapter's shared holder points at the last row built, so the clicked row's button is
		// found by its Integer position tag instead.
		adapter.holder.editButton = (Button) adapter.fragment.listView.findViewWithTag(Integer.valueOf(position)).findViewById(R.id.delete_ticket);
		// This runs for every status, including null, where nothing else happens.
		adapter.holder.editButton.setVisibility(View.VISIBLE);

		// 售出/停止出售按钮

		if (ticket.getTicket_status() != null && !ticket.getTicket_status()) {

			// When the status is false, the ticket gets the show's details from fragment.show and
			// is passed with operation "1". These setters change the ticket object held in the
			// list.
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("operation", "1");
			ticket.setProject_category_id(adapter.fragment.show.getShowTypeId());
			ticket.setCategory_desc(adapter.fragment.show.getShowTypeName());
			ticket.setVenue_id(adapter.fragment.show.getVenueId());
			ticket.setVenue_name(adapter.fragment.show.getVenueName());
			ticket.setStart_time(adapter.fragment.show.getPubtime());
			ticket.setProject_id(adapter.fragment.show.getId());
			ticket.setProject_name(adapter.fragment.show.getTitle());
			bundle.putSerializable("ticketModel", ticket);

			intent.putExtras(bundle);
			intent.setClass(adapter.fragment.activity, AddPillActivity.class);

			adapter.fragment.activity.startActivity(intent);

		} else if (ticket.getTicket_status() != null && ticket.getTicket_status()) {

			adapter.fragment.updateTicketStatus(ticket, position, false);
		}
	}
}
