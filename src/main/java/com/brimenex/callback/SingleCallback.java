/*
 * String result hook that requestSingle passes to TagTask with systemMessageId.
 */
package com.brimenex.callback;

public abstract class SingleCallback extends BaseCallback {

    public abstract void onSingleResult(int requestCode, String result, String errMsg);

}
