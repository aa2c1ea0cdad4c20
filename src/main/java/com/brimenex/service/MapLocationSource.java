/*
 * Links the map's location layer to the service. activate stores the map's listener and creates
 * the location client when none exists. deactivate clears that listener, so positions stop
 * reaching the map, and then asks the service to stop location.
 */
package com.brimenex.service;

import com.amap.api.location.f;
import com.amap.api.maps2d.LocationSource;

/**
 * Location source of the service's map: activating it starts the location requests, whose
 * positions MapLocationCallback passes on to listener.
 */
class MapLocationSource implements LocationSource {
	final LocationService service;
	OnLocationChangedListener listener;

	MapLocationSource(LocationService service) {
		this.service = service;
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		this.listener = listener;
		// An existing client is reused, so activating again does not register a second request.
		if (service.locationClient == null) {
			service.locationClient = f.a(service);
			// 每2秒或移动10米定位一次
			service.locationClient.a("lbs", 2000L, 10.0F, service.locationListener);
		}
	}

	@Override
	public void deactivate() {
		listener = null;
		service.stopLocation();
	}
}
