/*
 * Applies a page of comments to a CommentItemFragment unless the host activity is finishing. A
 * non-empty page is appended or swapped in according to loadType, and the list is redrawn with tab
 * state 2. An empty or null page sets state 1. Either way, the refresh spinner is stopped.
 */
package com.brimenex.fragment;

import com.brimenex.callback.SeatCallback;

import java.util.List;

class CommentListCallback extends SeatCallback
{
	final CommentItemFragment fragment;

	CommentListCallback(CommentItemFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSeatResult(int requestCode, int loadType, List comments, String errMsg)
	{
		if (!(this.fragment.activity.isFinishing()))
		{
			if ((comments != null) && (comments.size() > 0))
			{
				// 9893 appends the next page, 9889 replaces the list
				if (loadType == 9893)
					this.fragment.comments.addAll(comments);
				else if (loadType == 9889)
				{
					this.fragment.comments.clear();
					this.fragment.comments = comments;
				}
				this.fragment.updateList();
				this.fragment.tabHelper.setState(2);
			}
			else
			{
				this.fragment.tabHelper.setState(1);
			}
			this.fragment.refreshListView.onRefreshComplete();
		}
	}
}
