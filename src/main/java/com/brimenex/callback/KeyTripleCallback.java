/*
 * String result hook that requestKeyTriple passes to ThreeArgTask with token, mobile, vcode.
 */
package com.brimenex.callback;

public abstract class KeyTripleCallback extends BaseCallback {

    public abstract void onKeyTripleResult(int requestCode, String result, String errMsg);
}
