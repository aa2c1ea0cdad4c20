/*
 * Handles a tap in the city picker. The chosen CityModel becomes the app-wide city in
 * MyApplication, a "com.notifaction.refresh" broadcast carries it to receivers, and the hosting
 * activity closes.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimenex.applcation.MyApplication;
import com.brimenex.model.CityModel;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final AreaSearchFragment fragment;

	AreaItemClickListener(AreaSearchFragment areasearchfragment) {
		fragment = areasearchfragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		CityModel city = (CityModel) fragment.cityListView.getAdapter()
				.getItem(position);
		// A row without a name changes nothing, but the activity is still finished below.
		if (city.getCityName() != null) {
			MyApplication.cityId = city.getCityId();
			MyApplication.cityName = city.getCityName();
			MyApplication.cityChanged = true;
			Intent intent = new Intent("com.notifaction.refresh");
			intent.putExtra(CityModel.class.getName(), city);
			fragment.getActivity().sendBroadcast(intent);
		}
		fragment.getActivity().finish();
	}
}
