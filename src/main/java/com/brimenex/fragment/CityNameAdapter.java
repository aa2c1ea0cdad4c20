/*
 * Supplies the rows of the city spinner for WithdrawCompileFragment from the list
 * CityListSelectListener passes in. CityIdSelectListener maps a selected position back through
 * fragment.cities, so both must hold the same list.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.CityModel;

import java.util.List;

public class CityNameAdapter extends BaseAdapter {


	List items;
	final WithdrawCompileFragment fragment;

	public CityNameAdapter(WithdrawCompileFragment withdrawcompilefragment) {

		fragment = withdrawcompilefragment;
	}

	public void setItems(List list) {
		items = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows until a province has been chosen.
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

	/** 城市 */
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CityModel city = (CityModel) items.get(i);
		// Each call inflates a new row from item_city_name_select, the same layout the province
		// adapter uses.
		view = fragment.activity.inflater.inflate(
				R.layout.item_city_name_select, null);
		((TextView) view.findViewById(R.id.city_name)).setText(city
				.getCityName());
		return view;
	}
}
