package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;

import com.brimenex.activity.BuyerDetailActivity;

/**
 * Opens BuyerDetailActivity when a row in the attention list is tapped.
 */
class BuyerDetailClickListener implements View.OnClickListener{
    final  AttentionListAdapter adapter;

    BuyerDetailClickListener(AttentionListAdapter attentionlistadapter)
    {
        super();
        adapter = attentionlistadapter;
    }

    @Override
    public void onClick(View view)
    {
        // The intent carries no extras, so BuyerDetailActivity gets no data from the tapped row.
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.activity, BuyerDetailActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
