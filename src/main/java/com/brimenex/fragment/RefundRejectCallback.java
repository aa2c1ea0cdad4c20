/*
 * Reports the result of rejecting a refund on the order detail screen.
 */
package com.brimenex.fragment;

import com.brimenex.callback.TextPairCallback;
import com.brimenex.util.ToastUtil;

class RefundRejectCallback extends TextPairCallback {
    final OrderDetailFragment fragment;

    RefundRejectCallback(OrderDetailFragment orderdetailfragment) {
        super();
        fragment = orderdetailfragment;
    }

    @Override
    public void onTextPairResult(int requestCode, String result, String errMsg) {
        // Any non-null result counts as success. Then both the refund and reject buttons are
        // disabled and given the custom_button5 background, so neither can be pressed again.
        if(result != null)
        {
            ToastUtil.show(fragment.activity, "拒绝退款成功！");
            fragment.refundButton.setEnabled(false);
            fragment.refundButton.setBackground(fragment.getResources().getDrawable(com.brimenex.R.drawable.custom_button5));
            fragment.rejectButton.setEnabled(false);
            fragment.rejectButton.setBackground(fragment.getResources().getDrawable(com.brimenex.R.drawable.custom_button5));
        } else
        {
            // On failure errMsg is not shown.
            ToastUtil.show(fragment.activity, "拒绝 退款失败！");
        }
    }
}
