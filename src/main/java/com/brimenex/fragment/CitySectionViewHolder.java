/*
 * Holds the name and section-header text views of one city row, so CitySectionAdapter can rebind a
 * recycled row without finding the views again.
 */
package com.brimenex.fragment;

import android.widget.TextView;

class CitySectionViewHolder {
	final CitySectionAdapter adapter;
	TextView nameView;
	TextView sortView;

	CitySectionViewHolder(CitySectionAdapter citysectionadapter) {
		adapter = citysectionadapter;
	}
}
