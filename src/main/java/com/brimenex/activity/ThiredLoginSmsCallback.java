package com.brimenex.activity;

import com.brimenex.callback.PairCallback;
import com.brimenex.util.ToastUtil;

class ThiredLoginSmsCallback extends PairCallback {
	final ThiredLoginActivity activity;
	ThiredLoginSmsCallback(ThiredLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPairResult(int requestCode, String data, String errMsg) {
		// Success depends only on data being non-null; requestCode and errMsg are not checked.
		if(data!=null){
			ToastUtil.show(activity, "短信验证码已发送至您的手机，请注意查收！");
		}else{
			ToastUtil.show(activity, "短信验证码发送失败");
		}

	}

}
