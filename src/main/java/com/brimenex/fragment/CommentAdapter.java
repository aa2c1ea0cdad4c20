/*
 * Binds a list of UserModel comments to the rows of a CommentItemFragment's list. getView inflates
 * comment_listview_item only when no recycled row is offered, caches the row's child views in a
 * CommentViewHolder stored as the row tag, then fills in the name, formatted comment time,
 * description and avatar. The current holder is kept on the fragment, not the adapter. Each row's
 * button gets a ReputationClickListener tied to that row's model, which opens the fragment's popup
 * and loads that order's detail.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.model.UserModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class CommentAdapter extends BaseAdapter
{
	/**
	 * Raw list that is null until setItems is called; getCount then reports 0. getView casts each
	 * element to UserModel.
	 */
	List items;
	final CommentItemFragment commentFragment;
	private ImageLoadingListener imageListener = new FadeInImageListener();

	public CommentAdapter(CommentItemFragment commentFragment)
	{
		this.commentFragment = commentFragment;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes to that list appear on the next
	 * redraw.
	 */
	public void setItems(List items)
	{
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Precondition: setItems has supplied a list that has an element at position.
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UserModel userModel = (UserModel)this.items.get(position);
		if (convertView == null)
		{
			// The holder is kept in the fragment's holder field. The next getView
			// overwrites it, so it is only valid during this call.
			this.commentFragment.holder = new CommentViewHolder(this.commentFragment);
			convertView = this.commentFragment.activity.inflater.inflate(R.layout.comment_listview_item, null);
			this.commentFragment.holder.avatar = ((ImageView) convertView
					.findViewById(R.id.iv_avatar));
			this.commentFragment.holder.nameView = ((TextView) convertView
					.findViewById(R.id.tv_buyer_name));
			this.commentFragment.holder.timeView = ((TextView) convertView
					.findViewById(R.id.tv_buy_time));
			this.commentFragment.holder.descView = ((TextView) convertView
					.findViewById(R.id.tv_comment_desc));
			this.commentFragment.holder.actionButton = ((Button) convertView
					.findViewById(R.id.btn_show_comment));

			// The tag lets the else branch below get the same holder back without calling
			// findViewById again.
			convertView.setTag(this.commentFragment.holder);
		}
		else
		{
			this.commentFragment.holder = (CommentViewHolder)convertView.getTag();
		}

		this.commentFragment.holder.nameView.setText(userModel.getName());
		this.commentFragment.holder.timeView.setText(DateFormatUtil.formatTime(userModel
				.getCommenttime()));
		String commentString = userModel.getCommentdesc();
		// A literal "null" after trimming counts as no description. For example " null " shows
		// empty text.
		if ((commentString == null) || ("null".equals(commentString.trim())))
			commentString = "";
		this.commentFragment.holder.descView.setText(commentString);
		// The avatar loads asynchronously with the fragment's shared display options and no
		// loading listener.
		ImageLoader.getInstance().displayImage(userModel.getThumb(),
				this.commentFragment.holder.avatar, this.commentFragment.imageOptions, null);
		// A new listener is set on every bind, so a recycled button always acts on the model now
		// shown in that row.
		this.commentFragment.holder.actionButton
				.setOnClickListener(new ReputationClickListener(this, userModel));
		return convertView;
	}
}
