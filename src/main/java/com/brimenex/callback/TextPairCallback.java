/*
 * String result hook that requestTextPair passes to TwoStringTask with orderId and refuseReason.
 */
package com.brimenex.callback;

public abstract class TextPairCallback extends BaseCallback {

    public abstract void onTextPairResult(int requestCode, String result, String errMsg);
}
