/*
 * Adds one SellTicketDetailFragment as the window's whole content on a fresh start; the intent is
 * not read here, and a restore relies on the fragment manager.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.SellTicketDetailFragment;

/**
 * Hosts SellTicketDetailFragment; the show comes in the intent under "showModel".
 */
public class SellTicketDetailActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new SellTicketDetailFragment()).commit();
		}
	}
}
