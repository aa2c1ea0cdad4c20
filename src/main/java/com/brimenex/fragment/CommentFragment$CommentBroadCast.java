package com.brimenex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimenex.model.UserModel;

public class CommentFragment$CommentBroadCast extends BroadcastReceiver
{

	final CommentFragment fragment;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("com.action.buyercomment"))
		{
			// A missing tab_index falls back to 1. Each matching broadcast replaces the
			// indicator's previous observer.
			int tabIndex = intent.getIntExtra("tab_index", 1);
			UserModel userModel = (UserModel)intent.getSerializableExtra("userModel");
			CommentTabItem tabObserver = new CommentTabItem(this, tabIndex, userModel);
			fragment.tabIndicator.setmTabObserver(tabObserver);
		}
	}

	public CommentFragment$CommentBroadCast(CommentFragment commentfragment)
	{
		super();
		fragment = commentfragment;
	}
}
