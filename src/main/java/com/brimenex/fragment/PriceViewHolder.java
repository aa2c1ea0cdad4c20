/*
 * Holds the price text view of one price row built by PriceAdapter.
 */
package com.brimenex.fragment;

import android.widget.TextView;

class PriceViewHolder {
	final AddPillFragment fragment;
	TextView priceView;

	PriceViewHolder(AddPillFragment addpillfragment) {
		fragment = addpillfragment;
	}
}
