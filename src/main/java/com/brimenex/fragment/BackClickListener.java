/*
 * Click listener that keeps the WebTicketFragment and finishes that fragment's host activity on
 * any click.
 */
package com.brimenex.fragment;

import android.view.View;

/**
 * Closes the help page.
 */
class BackClickListener implements View.OnClickListener {
	final WebTicketFragment fragment;

	BackClickListener(WebTicketFragment webticketfragment) {
		this.fragment = webticketfragment;
	}

	public void onClick(View view) {
		fragment.hostActivity.finish();
	}
}
