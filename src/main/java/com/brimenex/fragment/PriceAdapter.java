/*
 * Shows the price tags of AddPillFragment, one row per PriceModel with its perform price text.
 * PriceListCallback may already have replaced that text with a label.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.PriceModel;

import java.util.List;

public class PriceAdapter extends BaseAdapter {

	private List items;
	final AddPillFragment fragment;

	public PriceAdapter(AddPillFragment addpillfragment) {
		fragment = addpillfragment;
	}

	public void setItems(List list) {
		items = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows until the price list arrives.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 价格 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PriceModel priceModel = (PriceModel) items.get(position);
		// A new PriceViewHolder is made and stored in fragment.helper on every call, so after a
		// layout pass fragment.helper refers to the last row bound.
		fragment.helper = new PriceViewHolder(fragment);
		view = fragment.activity.inflater.inflate(
				R.layout.item_price_tag_selected, null);
		fragment.helper.priceView = (TextView) view
				.findViewById(R.id.item_price_tag_text);
		fragment.helper.priceView.setText(priceModel.getPerform_price());
		return view;

	}
}
