/*
 * String result hook that requestNamed passes to TicketTask with amount and payPassword.
 */
package com.brimenex.callback;

public abstract class NamedCallback extends BaseCallback {
    public abstract void onNamedResult(int requestCode, String result, String errMsg);
}
