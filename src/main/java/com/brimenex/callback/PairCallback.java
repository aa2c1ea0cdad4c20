/*
 * Receives a vcode string and errMsg; requestPair passes it to DetailTask with mobile and type.
 */
package com.brimenex.callback;

public abstract class PairCallback extends BaseCallback {

    public abstract void onPairResult(int requestCode, String vcode, String errMsg);
}
