/*
 * Carries an order id through one request: run calls ServerApi.queryOrderDetail when the request
 * code is 3014 and stores the model, then either reports it right away through deliverResult or,
 * with background set, passes the task to the dispatcher keyed by that code.
 */
package com.brimenex.request;

import com.brimenex.model.OrderDetailModel;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.OrderDetailCallback;

/**
 * Queries one order's detail by orderId and passes the model to an OrderDetailCallback.
 */
public class OrderDetailTask extends RequestTask {
    private OrderDetailCallback listener;
    OrderDetailModel orderDetail;
    String orderId;

    public OrderDetailTask(boolean background, int requestCode,
                           OrderDetailCallback listener, String orderId) {
        this.background = background;
        this.listener = listener;
        this.requestCode = requestCode;
        this.orderId = orderId;
    }

    public void deliverResult() {
        listener.onOrderDetailResult(requestCode, orderDetail, errMsg);
    }

    @Override
    public void run() {
        // Codes other than 3014 skip the query, so orderDetail stays null and the listener is
        // never reached.
        switch (requestCode) {
            case 3014:
                orderDetail = ServerApi.queryOrderDetail(orderId, this);
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliverResult();
                }
                break;
            default:
                break;
        }
    }
}
