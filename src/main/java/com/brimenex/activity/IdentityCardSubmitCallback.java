/*
 * Reports how the identity upload went. A result whose message equals "done" shows the submitted
 * toast. Anything else, including a null result or a null message, shows the failure toast.
 * requestCode and errMsg are ignored.
 */
package com.brimenex.activity;

import android.util.Log;

import com.brimenex.model.ResultCodeModel;
import com.brimenex.callback.BinaryPairCallback;
import com.brimenex.util.ToastUtil;

class IdentityCardSubmitCallback extends BinaryPairCallback {
	final IdentityCardActivity activity;

	IdentityCardSubmitCallback(IdentityCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBinaryPairResult(int requestCode, ResultCodeModel result,
			String errMsg) {
		Log.i("gefy", "msg" + result);
		if (result != null && result.getMsg() != null && result.getMsg().equals("done")) {
			ToastUtil.show(activity, "信息已提交，请等待审核！");
		} else {
			ToastUtil.show(activity, "信息提交失败！");
		}

	}

}
