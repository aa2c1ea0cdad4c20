/*
 * Supplies the rows of the province spinner for WithdrawCompileFragment. CityListSelectListener
 * reads fragment.provinces by the selected position, so the list given to setItems must be that
 * same list in the same order.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.CityModel;

import java.util.List;

/**
 * Spinner adapter for the province list. Rows are CityModel entries showing getCityName.
 */
public class CityListAdapter extends BaseAdapter {

	List items;
	final WithdrawCompileFragment fragment;

	public CityListAdapter(WithdrawCompileFragment withdrawcompilefragment) {
		fragment = withdrawcompilefragment;
	}

	public void setItems(List list) {
		items = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows until setItems is called.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CityModel province = (CityModel) items.get(i);
		// Each call inflates a new row and ignores the recycled view, so no holder is kept.
		view = fragment.activity.inflater
				.inflate(R.layout.item_city_name_select, null);
		((TextView) view.findViewById(R.id.city_name)).setText(province
				.getCityName());
		return view;

	}
}
