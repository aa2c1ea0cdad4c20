/*
 * String result hook that requestPairUpdate passes to DetailListTask with mobile and password.
 */
package com.brimenex.callback;

public abstract class PairUpdateCallback extends BaseCallback {

    public abstract void onPairUpdateResult(int requestCode, String result, String errMsg);
}
