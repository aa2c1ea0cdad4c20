/*
 * Delivers a PerformInfoModel and errMsg; requestPerformInfo passes it to PerformInfoTask after
 * performId.
 */
package com.brimenex.callback;

import com.brimenex.model.PerformInfoModel;

public abstract class PerformInfoCallback extends BaseCallback {

    public abstract void onPerformInfoResult(int requestCode, PerformInfoModel performInfoModel, String errMsg);
}
