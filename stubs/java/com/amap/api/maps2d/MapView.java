/*
 * Stand-in for the amap 2D map view (a map renderer is not rebuilt here): it only holds its map.
 */
package com.amap.api.maps2d;

import android.content.Context;

public class MapView {

	private final AMap map = new AMap();

	public MapView(Context context) {
	}

	public AMap getMap() {
		return map;
	}

	/** No renderer here, so there is nothing to release. */
	public void onDestroy() {
	}
}
