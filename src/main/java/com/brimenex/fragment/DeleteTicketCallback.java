/*
 * Finishes a ticket deletion. On success it removes the ticket at the row position captured when
 * the delete button was bound and redraws the list; otherwise it toasts the failure with the
 * server message.
 */
package com.brimenex.fragment;

import com.brimenex.callback.ResultCodeCallback;
import com.brimenex.model.ResultCodeModel;
import com.brimenex.util.ToastUtil;

class DeleteTicketCallback extends ResultCodeCallback {
	final DeleteTicketClickListener listener;

	DeleteTicketCallback(DeleteTicketClickListener deleteticketclicklistener, int position) {
		listener = deleteticketclicklistener;
		this.position = position;
	}

	/**
	 * Index into fragment.tickets taken when the row was bound, not when the reply arrives.
	 */
	private final int position;

	@Override
	public void onResultCodeResult(int requestCode, ResultCodeModel resultCodeModel, String errMsg) {
		// Only a message of exactly "done" counts as success; a null message is a failure.
		if (resultCodeModel == null || !"done".equals(resultCodeModel.getMsg())) {
			ToastUtil.show(listener.adapter.fragment.activity, "删除售票失败!" + (resultCodeModel != null ? resultCodeModel.getMsg() : ""));
			return;
		} else {
			// 删票成功
			listener.adapter.fragment.tickets.remove(position);
			listener.adapter.fragment.refreshList();
		}
	}
}
