/*
 * Feeds the title dropdown list with one row per entry in fragment.tabTitles, each a fresh
 * drop_down_item view showing that title.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;

class DropdownAdapter extends BaseAdapter {
	final SellTicketFragment fragment;

	DropdownAdapter(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	private TextView textView;

	public int getCount() {
		return fragment.tabTitles.size();
	}

	/**
	 * Items are not looked up through the adapter; click handlers read tabTitles by position
	 * directly, and every id is 0.
	 */
	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new row.
		View view = fragment.inflater.inflate(R.layout.drop_down_item, null);
		textView = (TextView) view.findViewById(R.id.category_name);
		textView.setText(((String) fragment.tabTitles.get(position)).toString());
		return view;
	}
}
