/*
 * Receives a balance string; requestSimple passes it to SimpleTask with no other parameters.
 */
package com.brimenex.callback;

public abstract class SimpleCallback extends BaseCallback {

    public abstract void onSimpleResult(int requestCode, String balance, String errMsg);
}
