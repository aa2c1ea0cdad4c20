/*
 * Opens the category popup under the clicked title and switches the title's arrow to the up icon;
 * PopupDismissListener switches it back.
 */
package com.brimenex.fragment;

import android.view.View;

import com.brimenex.R;

class DropdownOpenClickListener implements android.view.View.OnClickListener {
	final SellTicketFragment fragment;

	DropdownOpenClickListener(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	public void onClick(View view) {
		fragment.popupList.requestFocus();
		// The adapter is created and bound once; later opens only refresh it in case tabTitles
		// changed.
		if (fragment.popupAdapter == null) {
			fragment.popupAdapter = new DropdownAdapter(fragment);
			fragment.popupList.setAdapter(fragment.popupAdapter);
		} else {
			fragment.popupAdapter.notifyDataSetChanged();
		}
		fragment.categoryPopup.showAsDropDown(view);
		fragment.arrowDrawable = fragment.getResources().getDrawable(R.drawable.sellticket_title_bg_icon_up);
		// setCompoundDrawables draws with the drawable's current bounds, so they are set to its
		// minimum size first.
		fragment.arrowDrawable.setBounds(0, 0, fragment.arrowDrawable.getMinimumWidth(), fragment.arrowDrawable.getMinimumHeight());
		fragment.titleText.setCompoundDrawables(null, null, fragment.arrowDrawable, null);
	}
}
