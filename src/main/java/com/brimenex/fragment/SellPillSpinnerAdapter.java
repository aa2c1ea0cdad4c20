/*
 * Lists the fragment's statusList entries as the rows of the status filter popup.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SellPillSpinnerAdapter extends BaseAdapter {
    final SellPillRecorderFragment fragment;
    private TextView label;

    SellPillSpinnerAdapter(SellPillRecorderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // statusList must be set before the popup opens, because the count follows its current
        // size.
        return fragment.statusList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows have no item or id; the item click listener reads the label from statusList by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh view is inflated for every row, and the view passed in for reuse is ignored.
        view = fragment.inflater.inflate(com.brimenex.R.layout.adapter_spinner, null);
        label = (TextView) view.findViewById(com.brimenex.R.id.spinnerItemText);
        label.setText(((String) fragment.statusList.get(position)).toString());
        // -1 is MATCH_PARENT for the width, and the height is fixed at 70 pixels.
        view.setLayoutParams(new AbsListView.LayoutParams(-1, 70));
        return view;
    }
}
