/*
 * Applies a page of search results to SellPillRecorderFragment's recordList and switches the
 * screen between its list and empty states.
 */
package com.brimenex.fragment;

import android.view.View;

import java.util.List;

import com.brimenex.callback.SearchCallback;

class SellPillListCallback extends SearchCallback {
    final SellPillRecorderFragment fragment;

    SellPillListCallback(SellPillRecorderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSearchResult(int requestCode, int loadType, List orders, String errMsg) {
        // Results that arrive after the main activity starts finishing are dropped, and the pull
        // indicator is not stopped.
        if (!fragment.mainActivity.isFinishing()) {
            // Code 9893 appends to recordList and 9889 replaces it. A null or empty page shows the
            // empty state: the title bar is shown and the list container is hidden.
            if (orders != null && orders.size() > 0) {
                // With any other load type the list is left untouched, but the adapter is still
                // refreshed and the list shown.
                if (loadType == 9893)
                    fragment.recordList.addAll(orders);
                else
                if (loadType == 9889) {
                    fragment.recordList.clear();
                    // recordList now refers to the orders list itself; the clear above empties the
                    // list it held before.
                    fragment.recordList =   orders;
                }
                fragment.refreshAdapter();
                fragment.stateHelper.setState(2);
                fragment.titleBar.setVisibility(View.GONE);
                fragment.containerLayout.getChildAt(0).setVisibility(View.VISIBLE);
            } else {
                fragment.stateHelper.setState(1);
                fragment.titleBar.setVisibility(View.VISIBLE);
                fragment.containerLayout.getChildAt(0).setVisibility(View.GONE);
            }

            // The pull indicator stops for both outcomes, with data or empty.
            fragment.pullList.onRefreshComplete();
        }
    }
}
