/*
 * String result hook that requestText passes to CountTask with ticketId and transactionPrice.
 */
package com.brimenex.callback;

public abstract class TextCallback extends BaseCallback {
    public abstract void onTextResult(int requestCode, String result, String errMsg);
}
