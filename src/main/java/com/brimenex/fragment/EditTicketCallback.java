package com.brimenex.fragment;

import com.brimenex.callback.TextCallback;

/**
 * Handles the result of editing a ticket.
 */
class EditTicketCallback extends TextCallback {
	final AddPillFragment fragment;

	EditTicketCallback(AddPillFragment addpillfragment) {
		fragment = addpillfragment;
	}

	@Override
	public void onTextResult(int requestCode, String result, String errMsg) {
		// The dialog is dismissed before the finishing check, so it is closed even when the screen
		// is going away.
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		if (fragment.activity.isFinishing()) {
		    return;
		}
		// A non-null result means success and shelves the ticket. Otherwise errMsg is appended as the
		// reason.
		if (result != null) {
			fragment.showToast("修改售票成功!");
			fragment.putTicketOnShelf();
		} else {
			fragment.showToast("修改售票失败!" + errMsg);
		}
	}
}
