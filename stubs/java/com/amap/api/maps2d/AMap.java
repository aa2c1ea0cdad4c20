/*
 * Stand-in for the amap 2D map (a map renderer is not rebuilt here). It keeps the style and the
 * location source; turning "my location" on activates the source, which is how the location
 * requests start. a() is the map's UI settings, a(boolean) turns "my location" on or off.
 */
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

	private MyLocationStyle myLocationStyle;
	private LocationSource locationSource;
	private final UiSettings uiSettings = new UiSettings();
	/** the last position the source handed the map (a renderer would draw it) */
	private Location myLocation;

	private final LocationSource.OnLocationChangedListener locationChangedListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			myLocation = location;
		}
	};

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	public UiSettings a() {
		return uiSettings;
	}

	public void a(boolean enabled) {
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			locationSource.activate(locationChangedListener);
		} else {
			locationSource.deactivate();
		}
	}
}
