/*
 * Broadcast receiver tied to one MyPillTicketFragment; onReceive and the static reload share one
 * path that resets paging and reruns the seller ticket search with the fragment's current filters.
 */
package com.brimenex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the seller's tickets from the first page on the ticket refresh broadcast
 * (BroadcastActions.ACTION_REFRESH_SELL_TICKETS).
 */
class RefreshTicketsReceiver extends BroadcastReceiver {
	final MyPillTicketFragment fragment;

	RefreshTicketsReceiver(MyPillTicketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		reload(fragment);
	}

	static void reload(MyPillTicketFragment fragment) {
		// Any loadState other than 2 makes RespSearchPendingTicketList replace the list rather
		// than add to it.
		fragment.loadState = 1;
		fragment.currentPage = 1;
		fragment.searchTickets(fragment.projectId, fragment.performPrice, fragment.ticketStatus,
				"1", fragment.pageSize + "", "/ticket/search_seller_ticket_list");
	}
}
