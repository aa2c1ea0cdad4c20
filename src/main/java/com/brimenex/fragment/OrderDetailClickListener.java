/*
 * Opens OrderDetailActivity for the tapped row of the sell record list, handing it the order that
 * belongs to that row.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;

import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.model.OrderModel;

import java.io.Serializable;

class OrderDetailClickListener implements View.OnClickListener {
    final SellPillListAdapter adapter;
    private final int position;

    OrderDetailClickListener(SellPillListAdapter sellpilllistadapter, int position) {
        adapter = sellpilllistadapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), OrderDetailActivity.class);
        // The order is read from recordList at click time, using the position saved when the row
        // was bound. It is passed as a Serializable extra keyed by the OrderModel class name.
        intent.putExtra(OrderModel.class.getName(), (Serializable) adapter.fragment.recordList.get(position));
        adapter.fragment.startActivity(intent);
    }
}
