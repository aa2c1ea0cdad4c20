/*
 * Handles the reply to agreeing to a refund on OrderDetailFragment. On success it shows a toast
 * and disables and restyles both the refund and reject buttons; on failure it only shows a toast.
 */
package com.brimenex.fragment;

import com.brimenex.R;
import com.brimenex.callback.AuxCallback;
import com.brimenex.util.ToastUtil;

class RefundAgreeCallback extends AuxCallback {

	final OrderDetailFragment fragment;

	RefundAgreeCallback(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onAuxResult(int requestCode, String result, String errMsg) {
		if (result != null) {
			ToastUtil.show(fragment.activity, "同意提交退款成功！");
			// Both buttons are disabled after success, so the order cannot be agreed to or
			// rejected again from this screen.
			fragment.refundButton.setEnabled(false);
			fragment.refundButton.setBackground(fragment.getResources().getDrawable(
					R.drawable.button_0d1e27_selector));
			fragment.rejectButton.setEnabled(false);
			fragment.rejectButton.setBackground(fragment.getResources().getDrawable(
					R.drawable.button_0d1e27_selector));
		} else {
			ToastUtil.show(fragment.activity, "同意提交退款失败！");
		}
	}
}
