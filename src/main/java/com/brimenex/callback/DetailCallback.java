/*
 * String result hook that requestDetail passes to RegisterTask with seven strings.
 */
package com.brimenex.callback;

public abstract class DetailCallback extends BaseCallback {
    public abstract void onDetailResult(int requestCode, String result, String errMsg);
}
