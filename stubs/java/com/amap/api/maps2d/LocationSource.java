/*
 * Stand-in for the amap location source interface: the map activates the source with a listener
 * that takes the positions, and deactivates it.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

	void activate(OnLocationChangedListener listener);

	void deactivate();

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}
