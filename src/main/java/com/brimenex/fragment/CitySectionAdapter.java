/*
 * Backs the alphabetical city list of AreaSearchFragment. The constructor scans the list once and
 * marks each row whose sort key differs from the row above it. It records that row's index in
 * fragment.indexMap and its key in fragment.letters, and AreaLetterListener uses these to jump to
 * a letter. getView applies the same comparison to show or hide a section header on each row.
 */
package com.brimenex.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.CityModel;

import java.util.HashMap;
import java.util.List;

class CitySectionAdapter extends BaseAdapter {
	final AreaSearchFragment fragment;

	public CitySectionAdapter(AreaSearchFragment areasearchfragment,
			Context context, List list) {

		fragment = areasearchfragment;
		inflater = LayoutInflater.from(context);
		cities = list;
		// Both lookups on the fragment are replaced here, so building a new adapter resets the
		// letter index for the new list.
		fragment.indexMap = new HashMap();
		// letters has one slot per row; rows that do not start a section stay null.
		fragment.letters = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			String sort = ((CityModel) list.get(i)).getNameSort();
			int j = i - 1;
			String previousSort;
			if (j >= 0) {
				previousSort = ((CityModel) list.get(j)).getNameSort();
			} else {
				// Row 0 is compared with a single space, so it starts a section unless its own key
				// is exactly " ".
				previousSort = " ";
			}
			// Rows with equal keys must be next to each other. With keys A, A, B this gives
			// indexMap {A: 0, B: 2} and letters [A, null, B]; if a key came back later, such as A,
			// B, A, its entry would be overwritten with index 2.
			if (!previousSort.equals(sort)) {
				String letter = ((CityModel) list.get(i)).getNameSort();
				fragment.indexMap.put(letter, Integer.valueOf(i));
				fragment.letters[i] = letter;
			}
		}

	}

	private LayoutInflater inflater;
	private List cities;

	@Override
	public int getCount() {

		// Unlike the other adapters, the list has no null check here; the constructor has already
		// read its size.
		return cities.size();
	}

	@Override
	public Object getItem(int i) {

		return cities.get(i);
	}

	@Override
	public long getItemId(int i) {

		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {

		CitySectionViewHolder holder;
		String previousSort;
		if (view == null) {
			view = inflater.inflate(R.layout.item_city_name_select, null);
			// A holder is created only for a newly inflated row and is reused through the view tag
			// afterwards.
			holder = new CitySectionViewHolder(this);
			holder.sortView = (TextView) view.findViewById(R.id.cityNameSort);
			holder.nameView = (TextView) view.findViewById(R.id.city_name);
			view.setTag(holder);
		} else {
			holder = (CitySectionViewHolder) view.getTag();
		}
		holder.nameView.setText(((CityModel) cities.get(i)).getCityName());
		String sort = ((CityModel) cities.get(i)).getNameSort();
		int j = i - 1;
		if (j >= 0) {
			previousSort = ((CityModel) cities.get(j)).getNameSort();
		} else {
			previousSort = " ";
		}
		// Uses the same rule as the constructor: a header is shown when the sort differs from the
		// previous row.
		if (!previousSort.equals(sort)) {
			holder.sortView.setVisibility(View.VISIBLE);
			holder.sortView.setText(sort);
		} else {
			holder.sortView.setVisibility(View.GONE);
		}
		return view;
	}




}
