/*
 * Result callback for deleting one seller ticket, keeping the fragment and the row position to
 * remove.
 */
package com.brimenex.fragment;

import com.brimenex.callback.ResultCodeCallback;
import com.brimenex.model.ResultCodeModel;
import com.brimenex.util.ToastUtil;

/**
 * Reply of a ticket's delete (code 4400): the ticket at position leaves the list, or the reason
 * shows.
 */
class RespMyAllTickets extends ResultCodeCallback {
	final MyPillTicketFragment fragment;
	private final int position;

	RespMyAllTickets(MyPillTicketFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResultCodeResult(int requestCode, ResultCodeModel resultCodeModel, String errMsg) {
		// Success means a non-null model whose msg is exactly "done"; otherwise the toast appends
		// the server's msg, or nothing when the model is null.
		if (resultCodeModel == null || !"done".equals(resultCodeModel.getMsg())) {
			ToastUtil.show(fragment.getActivity(), "删除售票失败!" + (resultCodeModel != null ? resultCodeModel.getMsg() : ""));
			return;
		}
		fragment.tickets.remove(position);
		// Rebuilds the rows from tickets so the removed ticket disappears.
		RespSearchPendingTicketList.showTickets(fragment);
	}
}
