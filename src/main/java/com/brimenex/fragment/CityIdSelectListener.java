package com.brimenex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brimenex.model.CityModel;

/**
 * Records the chosen city.
 */
class CityIdSelectListener implements AdapterView.OnItemSelectedListener {
	final WithdrawCompileFragment fragment;

	CityIdSelectListener(WithdrawCompileFragment withdrawcompilefragment) {
		fragment = withdrawcompilefragment;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos,
			long id) {
		// pos indexes fragment.cities, so cities must be the same list the city spinner shows.
		CityModel city = (CityModel) fragment.cities.get(pos);
		fragment.city = city.getCityId();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
