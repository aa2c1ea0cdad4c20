/*
 * Delivers an OrderDetailModel; requestOrderDetail builds its OrderDetailTask with request code
 * 3014, not the caller's value.
 */
package com.brimenex.callback;

import com.brimenex.model.OrderDetailModel;

public abstract class OrderDetailCallback extends BaseCallback {

    public abstract void onOrderDetailResult(int requestCode, OrderDetailModel orderDetailModel, String errMsg);
}
