/*
 * Click listener that closes MyFragment's openTicketDialog, which must be non-null when the click
 * arrives.
 */
package com.brimenex.fragment;

import android.view.View;

class MyDismissClickListener implements View.OnClickListener {

	final MyFragment fragment;

	MyDismissClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openTicketDialog.dismiss();
	}
}
