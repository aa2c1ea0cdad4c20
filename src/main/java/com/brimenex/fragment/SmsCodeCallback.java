/*
 * Reports the result of an SMS code request on a ForgetPwdFragment with a toast. On success it
 * shows a sent notice and logs it with the returned code; on failure it shows a failure notice and
 * logs errMsg.
 */
package com.brimenex.fragment;

import android.util.Log;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.PairCallback;

class SmsCodeCallback extends PairCallback  {
	final ForgetPwdFragment fragment;

	SmsCodeCallback(ForgetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPairResult(int requestCode, String vcode, String errMsg) {
		// A non-null vcode means the code was sent.
		if (vcode != null) {
			ToastUtil.show(this.fragment.activity, "短信验证码已发送至您的手机，请注意查收！");
			Log.i("SmsCode", "短信验证码已发送至您的手机，请注意查收！" + vcode);
		} else {
			ToastUtil.show(this.fragment.activity, "短信验证码发失败，请重新发送！");
			Log.i("SmsCode", String.valueOf(errMsg));
		}
	}
}
