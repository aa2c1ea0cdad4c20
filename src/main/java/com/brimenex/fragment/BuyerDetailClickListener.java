/*
 * Handles a tap on one row of an AttentionListAdapter by opening BuyerDetailActivity and passing
 * that row's BusinessModel id under the extra key buyer_user_id.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;

import com.brimenex.activity.BuyerDetailActivity;
import com.brimenex.model.BusinessModel;

class BuyerDetailClickListener implements View.OnClickListener{
    final  AttentionListAdapter adapter;
    /**
     * The row index is fixed at construction, but adapter.items is read only at click time, so the
     * list must still hold a BusinessModel at this index then.
     */
    private final int position;

    BuyerDetailClickListener(AttentionListAdapter attentionlistadapter, int position)
    {
        super();
        adapter = attentionlistadapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The tapped row's id goes along as the buyer to look up.
        Intent intent = new Intent();
        intent.putExtra("buyer_user_id", ((BusinessModel) adapter.items.get(position)).getId());
        // The activity for the intent comes from the adapter's fragment, and that fragment starts
        // it.
        intent.setClass(adapter.fragment.activity, BuyerDetailActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
