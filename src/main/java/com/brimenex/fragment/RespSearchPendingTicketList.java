/*
 * Handles one page of seller tickets: stops the pull-to-refresh indicator, then replaces or
 * extends the fragment's tickets and rebuilds the list through showTickets, which RespMyAllTickets
 * also calls after a delete.
 */
package com.brimenex.fragment;

import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSONArray;
import com.brimenex.callback.StringPairCallback;
import com.brimenex.model.PillTicketModel;
import com.brimenex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the seller's ticket list (/ticket/search_seller_ticket_list): one page of tickets. A
 * pull-up page (loadState 2) is added to the list; any other load replaces it.
 */
class RespSearchPendingTicketList extends StringPairCallback {
	final MyPillTicketFragment fragment;

	RespSearchPendingTicketList(MyPillTicketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStringPairResult(int requestCode, String data, String errMsg) {
		// Called first so the refresh indicator stops even when the request failed.
		fragment.pullListView.onRefreshComplete();
		if (data == null) {
			ToastUtil.show(fragment.getActivity(), "获取票品失败!" + (errMsg != null ? errMsg : ""));
			return;
		}
		// After a first page of 10 tickets, a pull-up page (2) of 10 makes 20 rows, while a
		// refresh (1) leaves 10.
		if (fragment.loadState != 2) {
			fragment.tickets.clear();
		}
		fragment.tickets.addAll(JSONArray.parseArray(data, PillTicketModel.class));
		showTickets(fragment);
	}

	/**
	 * One row a ticket: show, seat and selling price.
	 */
	static void showTickets(MyPillTicketFragment fragment) {
		List<String> rows = new ArrayList<String>();
		// Every item must be a PillTicketModel, or the cast fails.
		for (Object item : fragment.tickets) {
			PillTicketModel ticket = (PillTicketModel) item;
			rows.add(ticket.getProject_name() + "  " + ticket.getTicket_seat_info() + "  ￥"
					+ ticket.getTransaction_price());
		}
		fragment.refreshListView.setAdapter(new ArrayAdapter<String>(fragment.getActivity(),
				android.R.layout.simple_list_item_1, rows));
	}
}
