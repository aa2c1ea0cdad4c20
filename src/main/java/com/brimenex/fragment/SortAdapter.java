/*
 * ArrayAdapter on the platform single-line row layout; getView lets the base class build or reuse
 * the TextView and then overwrites its text.
 */
package com.brimenex.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The keyword popup's rows in MyPillTicketFragment: one show name a row, read from each item's
 * "aliasSet" JSON text under "data". getItem gives the item itself, as the popup's click reads it.
 */
public class SortAdapter extends ArrayAdapter<JSONObject> {

	public SortAdapter(Context context, List<JSONObject> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		// Parsed again on every bind; each item has to carry "aliasSet" as JSON text with a "data"
		// field.
		row.setText(JSONObject.parseObject(getItem(position).getString("aliasSet")).getString("data"));
		return row;
	}
}
