/*
 * String result hook that requestQuintuple passes to FiveValueTask with five device strings.
 */
package com.brimenex.callback;

public abstract class QuintupleCallback extends BaseCallback {
    public abstract void onQuintupleResult(int requestCode, String result, String errMsg);
}
