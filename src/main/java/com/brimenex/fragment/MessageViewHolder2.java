/*
 * Holds the child views of one message row so MessageListAdapter can reuse them from the row's tag
 * instead of looking them up again.
 */
package com.brimenex.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder2 {

	final MySystemInfoFragment fragment;

	TextView titleView;

	TextView typeView;

	TextView contentView;

	ImageView unreadIcon;

	ImageView typeIcon;

	MessageViewHolder2(MySystemInfoFragment fragment) {
		this.fragment = fragment;
	}
}
