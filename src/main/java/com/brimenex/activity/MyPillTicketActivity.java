/*
 * Adds one MyPillTicketFragment as the window's whole content on a fresh start; the intent is left
 * untouched here, and after a restore the fragment manager returns the fragment.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.MyPillTicketFragment;

/**
 * Hosts MyPillTicketFragment, the seller's ticket list; a show's project may come in the intent
 * under "projcet_id".
 */
public class MyPillTicketActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new MyPillTicketFragment()).commit();
		}
	}
}
