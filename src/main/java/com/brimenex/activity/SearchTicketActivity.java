/*
 * Adds one SearchTicketFragment as the window's whole content on a fresh start; this class reads
 * nothing from the intent, and after a restore the fragment manager returns the fragment.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.SearchTicketFragment;

/**
 * Hosts SearchTicketFragment; the result comes in the intent as a ResultCodeModel under its class
 * name, with "project_name".
 */
public class SearchTicketActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new SearchTicketFragment()).commit();
		}
	}
}
