/*
 * Handles a tap on an order info row by opening a screen chosen from the fragment's type: type 0
 * opens TicketTypeActivity and type 1 opens RepairPillActivity, each with the type as the "type"
 * extra.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;

import com.brimenex.activity.RepairPillActivity;
import com.brimenex.activity.TicketTypeActivity;

class OrderinfoItemClickListener implements View.OnClickListener {
    final OrderinfoItemAdapter adapter;

    OrderinfoItemClickListener(OrderinfoItemAdapter orderinfoitemadapter) {
        adapter = orderinfoitemadapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.fragment.type == 0) {
            Intent intent = new Intent();
            intent.setClass(adapter.fragment.activity, TicketTypeActivity.class);
            intent.putExtra("type", adapter.fragment.type);
            adapter.fragment.startActivity(intent);
        } else if (adapter.fragment.type == 1) {
            Intent intent = new Intent();
            intent.setClass(adapter.fragment.activity, RepairPillActivity.class);
            intent.putExtra("type", adapter.fragment.type);
            adapter.fragment.startActivity(intent);
        }
    }
}
