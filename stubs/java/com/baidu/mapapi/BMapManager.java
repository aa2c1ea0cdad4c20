/*
 * Stand-in for the baidu map SDK's manager (a map engine is not rebuilt here): init accepts the
 * listener and succeeds, as nothing else is to be started.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		return true;
	}
}
