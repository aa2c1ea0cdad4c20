/*
 * Inflates activity_order_detail, then on a fresh start adds one OrderDetailFragment into
 * order_detail_content; the layout is set first so that container exists for the add.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.R;
import com.brimenex.fragment.OrderDetailFragment;

/**
 * Hosts OrderDetailFragment in order_detail_content.
 */
public class OrderDetailActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.order_detail_content, new OrderDetailFragment()).commit();
		}
	}
}
