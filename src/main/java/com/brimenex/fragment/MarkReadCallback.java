package com.brimenex.fragment;

import android.util.Log;

import com.brimenex.callback.SingleCallback;

class MarkReadCallback extends SingleCallback {

	final MySystemInfoFragment fragment;

	MarkReadCallback(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSingleResult(int requestCode, String result, String errMsg) {
		if (!fragment.activity.isFinishing()) {
			if (result != null) {
				Log.i("gefy", "requestMarkreadMessage==上传已读数据成功！");
			} else {
				Log.i("gefy", "requestMarkreadMessage==上传已读数据失败！");
			}
			// readIds is cleared on both outcomes, so ids from a failed upload are not sent
			// again.
			fragment.readIds = "";
		}
	}
}
