/*
 * Stand-in for the amap location listener: it is handed each position.
 */
package com.amap.api.location;

public interface AMapLocationListener {

	void onLocationChanged(AMapLocation location);
}
