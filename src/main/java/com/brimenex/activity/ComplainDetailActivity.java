/*
 * Inflates activity_complain_detail, then on a fresh start adds one ComplainDetailFragment into
 * complaindetail_content; the layout comes first so the container exists when the transaction
 * runs.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.R;
import com.brimenex.fragment.ComplainDetailFragment;

/**
 * Hosts ComplainDetailFragment in complaindetail_content.
 */
public class ComplainDetailActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain_detail);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.complaindetail_content, new ComplainDetailFragment()).commit();
		}
	}
}
