/*
 * When the category popup closes, puts the down arrow back on the title text, undoing the up arrow
 * set on open. The bounds are set first because setCompoundDrawables needs them.
 */
package com.brimenex.fragment;

import android.widget.PopupWindow;

import com.brimenex.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final SellTicketFragment fragment;

	PopupDismissListener(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	public void onDismiss() {
		fragment.arrowDrawable = fragment.getResources().getDrawable(R.drawable.sellticket_title_bg_icon_down);
		fragment.arrowDrawable.setBounds(0, 0, fragment.arrowDrawable.getMinimumWidth(), fragment.arrowDrawable.getMinimumHeight());
		fragment.titleText.setCompoundDrawables(null, null, fragment.arrowDrawable, null);
	}
}
