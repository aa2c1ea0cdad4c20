/*
 * Holds the child views of one inflated comment row, so CommentAdapter can refill a recycled row
 * without looking its views up again.
 */
package com.brimenex.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder
{
	ImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView descView;
	Button actionButton;
	final CommentItemFragment fragment;

	CommentViewHolder(CommentItemFragment fragment)
	{
		this.fragment = fragment;
	}
}
