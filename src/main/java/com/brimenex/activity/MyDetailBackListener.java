/*
 * Closes the detail screen when back is tapped, with no custom transition.
 */
package com.brimenex.activity;

import android.view.View;

/**
 * 点击事件 点击返回按钮
 * */
class MyDetailBackListener implements View.OnClickListener {
	final MyDetailActivity activity;

	MyDetailBackListener(MyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
