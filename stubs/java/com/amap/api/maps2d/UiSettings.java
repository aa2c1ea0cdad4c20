/*
 * Stand-in for the amap map's UI settings (a map renderer is not rebuilt here): a(boolean) shows or
 * hides the "my location" button, which only is remembered.
 */
package com.amap.api.maps2d;

public class UiSettings {

	private boolean myLocationButtonEnabled;

	public void a(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
