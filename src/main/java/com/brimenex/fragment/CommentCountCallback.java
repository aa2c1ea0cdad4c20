/*
 * Handles the reply to a reputation-count request for a CommentItemFragment. It copies the good,
 * middle and bad counts from the DisCussModel into the fragment's userModel. It then broadcasts a
 * com.action.buyercomment intent that carries the fragment's commentType and the updated
 * userModel.
 */
package com.brimenex.fragment;

import android.content.Intent;

import com.brimenex.callback.DiscussCallback;
import com.brimenex.model.DisCussModel;

class CommentCountCallback extends DiscussCallback
{
	final CommentItemFragment fragment;

	CommentCountCallback(CommentItemFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onDiscussResult(int requestCode, DisCussModel discuss, String errMsg)
	{
		// A null, blank or non-numeric count becomes 0. Digits are trimmed and go through new
		// Integer. For example " 12 " gives 12.
		if (discuss != null)
		{
			String good = discuss.getGood_comment_num();
			// String.matches needs the whole trimmed string to be digits, so "-3" or "1.5" falls
			// back to 0.
			if ((good != null) && (good.trim().matches("\\d+")))
				this.fragment.userModel.setGood_reputation_count(new Integer(discuss
						.getGood_comment_num().trim()).intValue());
			else
				this.fragment.userModel.setGood_reputation_count(0);
			String mid = discuss.getMid_comment_num();
			if ((mid != null) && (mid.trim().matches("\\d+")))
				this.fragment.userModel.setMiddle_reputation_count(new Integer(discuss
						.getMid_comment_num().trim()).intValue());
			else
				this.fragment.userModel.setMiddle_reputation_count(0);
			String bad = discuss.getBad_comment_num();
			if ((bad != null) && (bad.trim().matches("\\d+")))
				this.fragment.userModel.setBad_reputation_count(new Integer(discuss
						.getBad_comment_num().trim()).intValue());
			else
				this.fragment.userModel.setBad_reputation_count(0);
		}
		// The broadcast is also sent when discuss is null, and userModel then keeps its earlier
		// counts.
		Intent intent = new Intent("com.action.buyercomment");
		intent.putExtra("tab_index", this.fragment.commentType);
		intent.putExtra("userModel", this.fragment.userModel);
		this.fragment.getActivity().sendBroadcast(intent);
	}
}
