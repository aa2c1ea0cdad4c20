package com.brimenex.fragment;

import com.brimenex.callback.StringPairCallback;

/**
 * Reply of the keyword request, which goes out as code 3016: here that code is the ticket shelf
 * toggle, whose reply is a code and no suggestions. A success reloads the list from its first page.
 */
class RespSearchProjectPillTicket extends StringPairCallback {
	final MyPillTicketFragment fragment;

	RespSearchProjectPillTicket(MyPillTicketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStringPairResult(int requestCode, String result, String msg) {
		if (result != null) {
			RefreshTicketsReceiver.reload(fragment);
		}
	}
}
