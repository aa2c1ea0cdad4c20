/*
 * Works on state owned by others: the service's location source and database field,
 * MyApplication's static city fields, and SellTicketFragment's static button. Each position goes
 * first to the map, then through a city lookup between openDatabase and closeDatabase, and last to
 * a new thread for upload.
 */
package com.brimenex.service;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.applcation.MyApplication;
import com.brimenex.fragment.SellTicketFragment;
import com.brimenex.model.CityModel;

/**
 * Takes each position: hands it to the map, makes its city the current one unless the user picked
 * a city, and uploads it.
 */
class MapLocationCallback implements AMapLocationListener {
	final LocationService service;

	MapLocationCallback(LocationService service) {
		this.service = service;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location == null) {
			return;
		}
		MapLocationSource source = (MapLocationSource) service.locationSource;
		if (source.listener != null) {
			source.listener.onLocationChanged(location);
		}

		// 定位城市
		service.database = ApiManager.getInstance().netHelper.openDatabase();
		CityModel city = ApiManager.getInstance().netHelper.getCity(location.getCity());
		ApiManager.getInstance().netHelper.closeDatabase();
		if (!MyApplication.cityChanged && city.getCityName() != null) {
			// This is computed before cityId is overwritten, so the refresh broadcast goes out
			// only when the city really differs. The name and button text are updated either way.
			boolean changed = !city.getCityId().equals(MyApplication.cityId);
			MyApplication.cityId = city.getCityId();
			MyApplication.cityName = city.getCityName();
			if (SellTicketFragment.locationButton != null) {
				SellTicketFragment.locationButton.setText(city.getCityName());
			}
			// 城市变了才通知列表按定位城市刷新
			if (changed) {
				Intent intent = new Intent("com.notifaction.refresh");
				intent.putExtra(CityModel.class.getName(), city);
				service.sendBroadcast(intent);
			}
		}

		// 上传位置信息
		final String latitude = String.valueOf(location.getLatitude());
		final String longitude = String.valueOf(location.getLongitude());
		// Each position starts its own thread, so frequent fixes start as many uploads. The
		// coordinates are copied into final strings for the Runnable.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ServerApi.uploadLocation(latitude, longitude);
			}
		}).start();
	}
}
