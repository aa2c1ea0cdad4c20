/*
 * Delivers a ResultCodeModel; both requestResult and requestResultCode pass it as their task's
 * final argument.
 */
package com.brimenex.callback;

import com.brimenex.model.ResultCodeModel;

public abstract class ResultCodeCallback extends BaseCallback {
    public abstract void onResultCodeResult(int requestCode, ResultCodeModel resultCodeModel, String errMsg);
}
