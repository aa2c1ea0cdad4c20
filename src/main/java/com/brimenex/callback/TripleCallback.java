/*
 * String result hook that requestTriple passes to MessageListTask with mobile, newPassword, vcode.
 */
package com.brimenex.callback;

public abstract class TripleCallback extends BaseCallback {

    public abstract void onTripleResult(int requestCode, String result, String errMsg);

}
