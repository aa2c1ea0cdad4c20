/*
 * Applies the chosen status filter: it shows the label, closes the popup and reloads the records.
 */
package com.brimenex.fragment;

import android.view.View;
import android.widget.AdapterView;

class SellPillItemClickListener implements AdapterView.OnItemClickListener {
    final SellPillRecorderFragment fragment;

    SellPillItemClickListener(SellPillRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.filterText.setText(((String) fragment.statusList.get(position)).toString());
        // The popup is dismissed only while it is showing, and the arrow is reset to point down.
        if (fragment.filterPopup.isShowing()) {
            fragment.filterPopup.dismiss();
            fragment.filterArrow.setBackgroundResource(com.brimenex.R.drawable.choose_arrow_shape_down);
        }
        // 9889 is the replacing load code, so the results replace recordList and are not appended.
        fragment.requestData(9889);
    }
}
