/*
 * Whenever the price spinner selection changes, copies the chosen PriceModel's price id and
 * perform price into AddPillFragment's selectedPrice and faceValue.
 */
package com.brimenex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brimenex.model.PriceModel;

class PriceItemSelectedListener implements AdapterView.OnItemSelectedListener 
{
	 final AddPillFragment fragment;

	PriceItemSelectedListener(AddPillFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) 
	{
		// The spinner position indexes priceList directly, so both must hold the same items in the
		// same order.
		PriceModel priceModel = (PriceModel)this.fragment.priceList.get(position);
		this.fragment.selectedPrice = priceModel.getPrice_id();
		this.fragment.faceValue = priceModel.getPerform_price();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{

	}
}
