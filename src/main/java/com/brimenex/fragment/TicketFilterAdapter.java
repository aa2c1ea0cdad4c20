/*
 * Multiple-choice adapter for the ticket status filter; the ListView's own checked state is the
 * selection, and getSelectedList maps checked rows to status codes by position.
 */
package com.brimenex.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the status filter: on shelf ("0"), off shelf ("1") and sold ("2"), any number checked.
 * The list checks a row as it is tapped, before its item listener runs.
 */
public class TicketFilterAdapter extends ArrayAdapter<String> {
	private static final String[] STATUSES = {"0", "1", "2"};
	private final ListView listView;

	public TicketFilterAdapter(ListView listView) {
		super(listView.getContext(), android.R.layout.simple_list_item_multiple_choice,
				new String[] {"在售", "已下架", "已售出"});
		this.listView = listView;
		// Set in the constructor so check marks work as soon as the adapter exists.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}

	public List<String> getSelectedList() {
		List<String> selected = new ArrayList<String>();
		// With rows 0 and 2 checked the result is ["0", "2"]; with none checked it is empty.
		for (int i = 0; i < STATUSES.length; i++) {
			if (listView.isItemChecked(i)) {
				selected.add(STATUSES[i]);
			}
		}
		return selected;
	}
}
