/*
 * String result hook that requestKey passes to SingleValueTask with a nickname.
 */
package com.brimenex.callback;

public abstract class KeyCallback extends BaseCallback {
    public abstract void onKeyResult(int requestCode, String result, String errMsg);
}
