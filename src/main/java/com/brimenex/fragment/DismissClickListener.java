/*
 * Closes the sell-ticket fragment's dialog when the bound view is clicked; nothing else is
 * changed.
 */
package com.brimenex.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final SellTicketFragment fragment;

	DismissClickListener(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	public void onClick(View view) {
		fragment.dialog.dismiss();
	}
}
