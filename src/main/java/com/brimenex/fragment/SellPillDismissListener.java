/*
 * Turns the filter arrow back to its down shape whenever the filter popup closes.
 */
package com.brimenex.fragment;

import android.widget.PopupWindow;

class SellPillDismissListener implements PopupWindow.OnDismissListener {
    final SellPillRecorderFragment fragment;

    SellPillDismissListener(SellPillRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.filterArrow.setBackgroundResource(com.brimenex.R.drawable.choose_arrow_shape_down);
    }
}
