/*
 * Runs as a started service that, on creation, builds its own MapView, takes its map and applies a
 * location marker style and location source. onBind returns null, so clients can start it but not
 * bind to it. stopLocation and onDestroy tear down what was set up: the location client if one is
 * held, then the map view.
 */
package com.brimenex.service;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.IBinder;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.f;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;

public class LocationService extends Service{
	protected AMap aMap;
	/**
	 * The source and listener are created with the service itself during field initialisation,
	 * before onCreate runs.
	 */
	protected LocationSource locationSource = new MapLocationSource(
			this);

	protected f locationClient;
	protected AMapLocationListener locationListener = new MapLocationCallback(
			this);
	protected MapView mapView;
	SQLiteDatabase database;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initMap();
	}

	private void setupLocationStyle() {
		// 自定义系统定位蓝点
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		// 自定义精度范围的圆形边框颜色
		myLocationStyle.b(Color.BLACK);
		// 设置圆形的填充颜色
		myLocationStyle.a(Color.argb(100, 0, 0, 180));
		// 自定义精度范围的圆形边框宽度
		myLocationStyle.a(1.0F);
		// 将自定义的 myLocationStyle 对象添加到地图上
		aMap.setMyLocationStyle(myLocationStyle);
		// 设置定位源
		aMap.setLocationSource(locationSource);
		aMap.a().a(true);
		aMap.a(true);
	}

	/**
	 * 初始化地图
	 */
	protected void initMap() {
		// The null check keeps a second call from building another MapView.
		if (aMap == null) {
			mapView = new MapView(this);
			aMap = mapView.getMap();
			setupLocationStyle();
		}
	}

	public void stopLocation() {
		if (locationClient != null) {
			locationClient
					.a(locationListener);
			locationClient.a();
		}
		// The field is cleared outside the null check, so calling stopLocation twice is harmless.
		locationClient = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Location is stopped on destroy so the listener does not outlive the service, and the map
		// view that initMap made is released.
		stopLocation();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}
}
