/*
 * Applies a dropdown choice: it puts the chosen title in the header, sets the global myTicketMode
 * from it, closes the popup and broadcasts ACTION_REFRESH_SELL_TICKETS so listeners reload.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimenex.applcation.MyApplication;
import com.brimenex.util.BroadcastActions;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	final SellTicketFragment fragment;

	DropdownItemClickListener(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		fragment.titleText.setText(((String) fragment.tabTitles.get(position)).toString());
		// Only the two known titles switch modes; any other title leaves myTicketMode as it was.
		if (((String) fragment.tabTitles.get(position)).toString().equals("售票")) {
			MyApplication.myTicketMode = false;
		} else if (((String) fragment.tabTitles.get(position)).toString().equals("我的票")) {
			MyApplication.myTicketMode = true;
		}
		if (fragment.categoryPopup.isShowing()) {
			fragment.categoryPopup.dismiss();
		}
		// Sent after the mode is set, so a receiver reading myTicketMode sees the new value.
		Intent intent = new Intent(BroadcastActions.ACTION_REFRESH_SELL_TICKETS);
		fragment.getActivity().sendBroadcast(intent);
	}
}
