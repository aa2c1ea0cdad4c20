/*
 * Delivers a ResultCodeModel and errMsg; requestBinaryPair passes it to ResultCodeTask2 alongside
 * the profile image bytes.
 */
package com.brimenex.callback;

import com.brimenex.model.ResultCodeModel;

public abstract class BinaryPairCallback extends BaseCallback {

    public abstract void onBinaryPairResult(int requestCode, ResultCodeModel resultCodeModel, String errMsg);
}
