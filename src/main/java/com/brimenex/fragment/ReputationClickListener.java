/*
 * Handles the button in a comment row. It shows the fragment's shared popup window centred on the
 * clicked view, then requests the order detail for this row's model. The fragment shows that
 * detail when the reply arrives.
 */
package com.brimenex.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import com.brimenex.model.UserModel;

class ReputationClickListener implements View.OnClickListener
{
	final CommentAdapter adapter;
	private final UserModel model;

	ReputationClickListener(CommentAdapter adapter, UserModel userModel)
	{
		this.adapter = adapter;
		this.model = userModel;
	}

	@Override
	public void onClick(View v)
	{

		adapter.commentFragment.popupWindow.setFocusable(true);
		adapter.commentFragment.popupWindow.setOutsideTouchable(true);
		adapter.commentFragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		adapter.commentFragment.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

		adapter.commentFragment.loadOrderDetail(this.model.getOrderId());
	}
}
