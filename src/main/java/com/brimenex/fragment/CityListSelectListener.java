/*
 * Reacts when a province is chosen in WithdrawCompileFragment. It records the province id and
 * loads that province's cities from the local database through ApiManager's netHelper, then gives
 * them to the city adapter. If a city was saved before and appears in the new list, it is selected
 * again.
 */
package com.brimenex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brimenex.api.ApiManager;
import com.brimenex.model.CityModel;

class CityListSelectListener implements AdapterView.OnItemSelectedListener {
	final WithdrawCompileFragment fragment;

	CityListSelectListener(WithdrawCompileFragment withdrawcompilefragment) {
		fragment = withdrawcompilefragment;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos,
			long id) {
		CityModel province = (CityModel) fragment.provinces.get(pos);
		fragment.province = province.getCityId();
		fragment.database = ApiManager.getInstance().netHelper.openDatabase();
		fragment.cities = ApiManager.getInstance().netHelper.queryCities(province
				.getCityId());
		ApiManager.getInstance().netHelper.closeDatabase();
		fragment.cityAdapter.setItems(fragment.cities);
		fragment.cityAdapter.notifyDataSetChanged();
		// A null, empty or "-1" city means no saved choice, so the city spinner stays where the
		// adapter change leaves it.
		if (fragment.city == null || "".equals(fragment.city)
				|| "-1".equals(fragment.city)) {
			return;
		}
		// Linear search by city id; the first match is selected and ends the method.
		for (int i = 0; i < fragment.cities.size(); i++) {
			CityModel city = (CityModel) fragment.cities.get(i);
			if (fragment.city.equals(city.getCityId())) {
				fragment.citySpinner.setSelection(i, true);
				return;
			}
		}

	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
