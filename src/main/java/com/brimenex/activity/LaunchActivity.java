/*
 * On a fresh start adds one LaunchFragment as the window's whole content, with no layout inflated;
 * after a restore the fragment manager supplies the fragment instead of a new one.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.LaunchFragment;

/**
 * Hosts LaunchFragment, which loads the show types and then routes to MainActivity or
 * LoginActivity.
 */
public class LaunchActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new LaunchFragment()).commit();
		}
	}
}
