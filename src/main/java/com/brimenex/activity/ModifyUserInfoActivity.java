/*
 * Adds one ModifyUserInfoFragment as the window's whole content on a fresh start; no layout is
 * inflated, and a restore relies on the fragment manager.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.ModifyUserInfoFragment;

/**
 * Hosts ModifyUserInfoFragment.
 */
public class ModifyUserInfoActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ModifyUserInfoFragment()).commit();
		}
	}
}
