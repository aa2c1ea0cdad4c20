/*
 * List adapter over a list of search results: each row is inflated with the fragment's inflater
 * and shows the project name, the formatted start time and the venue. setData only swaps the list;
 * this class never calls notifyDataSetChanged, so whoever swaps the list has to call it.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.SearchPerformModel;
import com.brimenex.util.DateFormatUtil;

import java.util.List;

/**
 * 搜索结果适配器: one row per performance of the searched project.
 */
class SearchResultAdapter extends BaseAdapter {
	final SearchTicketFragment fragment;
	List performs;

	SearchResultAdapter(SearchTicketFragment searchTicketFragment, List list) {
		fragment = searchTicketFragment;
		performs = list;
	}

	public void setData(List list) {
		performs = list;
	}

	@Override
	public int getCount() {
		return performs != null ? performs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list would throw here, but getCount then reports 0, so a ListView asks for no
		// item.
		return performs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchPerformModel perform = (SearchPerformModel) performs.get(position);
		convertView = fragment.inflater.inflate(R.layout.item_search_result, null);
		((TextView) convertView.findViewById(R.id.search_project_name)).setText(perform.getProject_name());
		((TextView) convertView.findViewById(R.id.search_perform_time)).setText(DateFormatUtil.formatDate(perform.getPerform_start_time()));
		((TextView) convertView.findViewById(R.id.search_venue_name)).setText(perform.getVenue_name());
		return convertView;
	}
}
