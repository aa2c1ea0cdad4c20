/*
 * Stand-in for the amap location manager (obfuscated as f in the SDK; a device is not rebuilt
 * here). The caller (a test) puts the device's position in `location`; a request hands it to the
 * listener on the main looper. a(Context) gets the manager, a(provider, minTime, minDistance,
 * listener) requests positions, a(listener) removes the listener and a() destroys the manager.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {

	/** the device's position, set by the caller; null means no fix */
	public static AMapLocation location;

	private static f instance;
	private AMapLocationListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static f a(Context context) {
		if (instance == null) {
			instance = new f();
		}
		return instance;
	}

	public void a(String provider, long minTime, float minDistance, AMapLocationListener locationListener) {
		listener = locationListener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && location != null) {
					listener.onLocationChanged(location);
				}
			}
		});
	}

	public void a(AMapLocationListener locationListener) {
		if (listener == locationListener) {
			listener = null;
		}
	}

	public void a() {
		listener = null;
		if (instance == this) {
			instance = null;
		}
	}
}
