/*
 * Inflates activity_buyer_detail and on a fresh start adds one BuyerDetailFragment into its
 * seller_detail_content container, which must be in that layout before the add runs.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.R;
import com.brimenex.fragment.BuyerDetailFragment;

/**
 * Hosts BuyerDetailFragment in seller_detail_content.
 */
public class BuyerDetailActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyer_detail);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.seller_detail_content, new BuyerDetailFragment()).commit();
		}
	}
}
