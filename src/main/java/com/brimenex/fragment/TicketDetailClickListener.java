/*
 * Forwards a click to TicketDetailFragment.toggleSeats with the fragment's expanded flag and seat
 * container, both read at click time rather than when the listener is made.
 */
package com.brimenex.fragment;

import android.view.View;

class TicketDetailClickListener implements View.OnClickListener {
	final TicketDetailFragment fragment;

	TicketDetailClickListener(TicketDetailFragment ticketdetailfragment) {
		fragment = ticketdetailfragment;
	}

	@Override
	public void onClick(View view) {
		fragment.toggleSeats(fragment.expanded, fragment.seatContainer);
	}
}
