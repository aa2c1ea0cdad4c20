/*
 * Caches the poster, add button and text views of one show row, so ShowListAdapter can rebind a
 * recycled row without finding the views again.
 */
package com.brimenex.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ShowViewHolder {
	ImageView addButton;
	TextView freeView;
	ImageView posterView;
	TextView remainView;
	TextView timeView;
	TextView titleView;
	TextView totalView;
	TextView venueView;
	final ShowItemFragment fragment;

	ShowViewHolder(ShowItemFragment showitemfragment) {
		fragment = showitemfragment;
	}
}
