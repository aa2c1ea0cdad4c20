/*
 * String result hook that requestFields passes to MessageTask with five strings.
 */
package com.brimenex.callback;

public abstract class FieldsCallback extends BaseCallback {

    public abstract void onFieldsResult(int requestCode, String result, String errMsg);
}
