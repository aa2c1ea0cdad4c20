package com.brimenex.fragment;

import android.util.Log;

import com.brimenex.callback.PairCallback;
import com.brimenex.util.ToastUtil;

class SmsCodeCallback3 extends PairCallback {

	final OpenWalletFragment fragment;

	SmsCodeCallback3(OpenWalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPairResult(int requestCode, String vcode, String errMsg) {
		// Any non-null vcode counts as sent. Failure shows a fixed message, not the server's errMsg
		// text.
		if (vcode != null) {
			ToastUtil.show(fragment.activity, "短信验证码已发送至您的手机，请注意查收！");
			Log.i("zyy", "短信验证码已发送至您的手机，请注意查收！" + vcode);
		} else {
			ToastUtil.show(fragment.activity, "短信验证码发送失败，请重新发送！");
			Log.i("zyy", "短信验证码发送失败，请重新发送！" + vcode);
		}
	}
}
