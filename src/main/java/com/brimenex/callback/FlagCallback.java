/*
 * String result hook that requestFlag passes to ProfileTask, which takes requestCode before
 * background.
 */
package com.brimenex.callback;

public abstract class FlagCallback extends BaseCallback {
    public abstract void onFlagResult(int requestCode, String result, String errMsg);
}
