/*
 * Takes a loaded order detail, stores it on OrderDetailFragment and has the fragment display it.
 */
package com.brimenex.fragment;

import com.brimenex.callback.OrderDetailCallback;
import com.brimenex.model.OrderDetailModel;

class OrderDetailLoadCallback extends OrderDetailCallback {
    final OrderDetailFragment fragment;

    OrderDetailLoadCallback(OrderDetailFragment orderdetailfragment) {
        super();
        fragment = orderdetailfragment;
    }

    @Override
    public void onOrderDetailResult(int requestCode, OrderDetailModel orderDetail, String errMsg) {
        // A null detail leaves the fragment's earlier detail and display as they were, and errMsg
        // goes unused.
        if (orderDetail != null) {
            fragment.orderDetail = orderDetail;
            fragment.showOrderDetail(fragment.orderDetail);
        }
    }
}
