/*
 * Result hook taking request code, ticket id and errMsg; RequestSender.requestAmount passes it to
 * AmountTask.
 */
package com.brimenex.callback;

public abstract class AmountCallback extends BaseCallback {

    public abstract void onAmountResult(int requestCode, String ticketId, String errMsg);
}
