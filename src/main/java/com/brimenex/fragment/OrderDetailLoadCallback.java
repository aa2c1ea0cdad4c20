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
    public void onOrderDetailResult(int i, OrderDetailModel ordermodel, String s) {
        // A null model leaves the order detail already on screen unchanged, and no error is shown
        // to the user.
        if (ordermodel != null) {
            fragment.orderDetail = ordermodel;
            fragment.showOrderDetail(fragment.orderDetail);
        }
    }
}
