/*
 * Binds the followed-business list of AttentionListFragment. Each row shows a BusinessModel's
 * name, and tapping the row goes to BuyerDetailClickListener with that row's index.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.BusinessModel;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

class AttentionListAdapter extends BaseAdapter {

	List items;
	final AttentionListFragment fragment;
	private ImageLoadingListener imageListener;

	AttentionListAdapter(AttentionListFragment attentionlistfragment) {

		imageListener = new ImageFadeListener();
		fragment = attentionlistfragment;
	}

	public void setItems(List list) {
		items = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view can be attached before the first page
		// arrives.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		BusinessModel business = (BusinessModel) items.get(i);
		if (view == null) {
			// The holder is stored on the fragment as well as on the row; a recycled row puts its
			// own holder back into fragment.attentionHelper.
			fragment.attentionHelper = new AttentionListFragmentHolder(fragment);
			view = fragment.activity.inflater.inflate(
					R.layout.item_attention_list, null);
			view.setTag(fragment.attentionHelper);
		} else {
			fragment.attentionHelper = (AttentionListFragmentHolder) view
					.getTag();
		}
		((TextView) view.findViewById(R.id.iv_attention_busname)).setText(business.getName());
		// A new listener is made on every bind, so a recycled row always reports its current
		// position.
		view.setOnClickListener(new BuyerDetailClickListener(this, i));
		return view;
	}


}
