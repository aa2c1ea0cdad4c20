/*
 * String result hook that requestOption passes to ThreeStringTask with three strings.
 */
package com.brimenex.callback;

public abstract class OptionCallback extends BaseCallback {
    public abstract void onOptionResult(int requestCode, String result, String errMsg);
}
