/*
 * Handles the delete button for one ticket row: it sends request 4400 with the ticket's id through
 * the shared ApiManager sender and lets DeleteTicketCallback remove that row on success.
 */
package com.brimenex.fragment;

import android.view.View;

import com.brimenex.api.ApiManager;
import com.brimenex.model.TicketModel;

class DeleteTicketClickListener implements android.view.View.OnClickListener {
	final TicketListAdapter adapter;

	DeleteTicketClickListener(TicketListAdapter ticketlistadapter, TicketModel ticketModel, int position) {
		adapter = ticketlistadapter;
		ticket = ticketModel;
		this.position = position;
	}

	private final TicketModel ticket;
	private final int position;

	public void onClick(View view) {
		// The row position travels with the callback so the reply knows which list entry to drop.
		DeleteTicketCallback callback = new DeleteTicketCallback(this, position);
		ApiManager.getInstance().requestContext.sender.requestResult(4400, true, ticket.getId(), callback);
	}
}
