/*
 * Binds the show list of ShowItemFragment. Each row shows a ShowModel's title, venue, formatted
 * time and ticket counts, and loads the vertical poster through Universal Image Loader with the
 * fragment's display options and a fade listener. The row also gets two click handlers: the add
 * button starts ticket entry through AddPillClickListener, and the whole row opens details through
 * ShowDetailClickListener.
 */
package com.brimenex.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.ShowModel;
import com.brimenex.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 演出列表适配器
 */
class ShowListAdapter extends BaseAdapter {

	List items;
	private ShowViewHolder holder;
	private ImageLoadingListener imageListener = new FadeInImageListener2();
	final ShowItemFragment fragment;

	public ShowListAdapter(ShowItemFragment mfragment, List list) {
		fragment = mfragment;
		// The list starts as the fragment's own items, not the list argument; setItems replaces it
		// later.
		items = fragment.items;
	}

	public void setItems(List list) {
		items = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is bound before data arrives.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	/** 此处填写页面数据 */
	@SuppressLint("UseValueOf")
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ShowModel show = (ShowModel) items.get(pos);
		// Each bind stamps the fragment's type onto the model, and AddPillClickListener later
		// copies it into the ticket as the category id.
		show.setShowTypeId(fragment.type);
		if (view == null) {

			// The holder field is reassigned on every bind, so it refers to the correct row only
			// within one getView call.
			holder = new ShowViewHolder(fragment);
			view = fragment.mainActivity.inflater.inflate(
					R.layout.item_shows_mylist, null);
			holder.posterView = (ImageView) view.findViewById(R.id.show_image);
			holder.titleView = (TextView) view.findViewById(R.id.show_title);
			holder.venueView = (TextView) view.findViewById(R.id.ven_name);
			holder.timeView = (TextView) view.findViewById(R.id.show_time);
			holder.totalView = (TextView) view
					.findViewById(R.id.show_ticket_total);
			holder.remainView = (TextView) view
					.findViewById(R.id.show_ticket_exchanged);
			holder.freeView = (TextView) view
					.findViewById(R.id.show_ticket_free);
			holder.addButton = (ImageView) view
					.findViewById(R.id.button_add_pill);
			view.setTag(holder);
		} else {
			holder = (ShowViewHolder) view.getTag();
		}
		holder.titleView.setText(show.getTitle());
		holder.venueView.setText(show.getVenueName());
		holder.timeView.setText(DateFormatUtil.format(show.getPubtime()));
		holder.totalView.setText("" + show.getTicketTotalNum());
		// The second count is total minus free; for example, 100 total and 30 free shows 70.
		holder.remainView.setText(""
				+ (new Integer(show.getTicketTotalNum()).intValue() - new Integer(
						show.getTicketFreeNum()).intValue()));
		holder.freeView.setText(show.getTicketFreeNum() + "");
		ImageLoader.getInstance().displayImage(show.getVertical_image(),
				holder.posterView, fragment.imageOptions, imageListener);
		// Both listeners are made again on every bind, so a recycled row acts on the show it
		// currently displays.
		holder.addButton.setOnClickListener(new AddPillClickListener(this,
				show));
		view.setOnClickListener(new ShowDetailClickListener(this, show));
		return view;
	}
}
