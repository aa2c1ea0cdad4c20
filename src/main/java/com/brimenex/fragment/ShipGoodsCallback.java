/*
 * Reports the result of shipping an order and, on success, locks the ship button.
 */
package com.brimenex.fragment;

import com.brimenex.callback.ResultCodeCallback;
import com.brimenex.util.ToastUtil;
import com.brimenex.model.ResultCodeModel;

class ShipGoodsCallback extends ResultCodeCallback {
    final OrderDetailFragment fragment;

    ShipGoodsCallback(OrderDetailFragment orderdetailfragment) {
        super();
        fragment = orderdetailfragment;
    }

    @Override
    public void onResultCodeResult(int requestCode, ResultCodeModel result, String errMsg) {
        // Success needs a status of "200" and a code of "0", both compared as strings. Anything
        // else, including a null result, counts as failure.
        if (result != null && "200".equals(result.getStatus()) && "0".equals(result.getCode())) {
            ToastUtil.show(fragment.activity, "发货成功！");
            // The express name label is filled from the fragment's expressCompany field.
            fragment.expressNameView.setText(fragment.expressCompany);
            fragment.sendGoodsButton.setEnabled(false);
            // The button is disabled and gets the custom_button5 background, so the order cannot
            // be shipped twice from this screen.
            fragment.sendGoodsButton.setBackground(fragment.getResources().getDrawable(com.brimenex.R.drawable.custom_button5));
        } else {
            // With a null result the reason after the colon is left blank.
            ToastUtil.show(fragment.activity, (new StringBuilder()).append("发货失败！原因：").append(result == null ? "" : result.getMsg()).toString());
        }
    }
}
