/*
 * Opens the status filter popup below the tapped view and turns the arrow to point up.
 */
package com.brimenex.fragment;

import android.view.View;

class SellPillDropdownClickListener implements View.OnClickListener {
    final SellPillRecorderFragment fragment;

    SellPillDropdownClickListener(SellPillRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.filterListView.requestFocus();
        // The spinner adapter is built on the first open and then reused, only refreshed, so it
        // shows the current contents of statusList.
        if (fragment.filterAdapter == null) {
            fragment.filterAdapter = new SellPillSpinnerAdapter(fragment);
            fragment.filterListView.setAdapter(fragment.filterAdapter);
        } else {
            fragment.filterAdapter.notifyDataSetChanged();
        }
        fragment.filterArrow.setBackgroundResource(com.brimenex.R.drawable.choose_arrow_shape_up);
        fragment.filterPopup.showAsDropDown(view);
    }
}
