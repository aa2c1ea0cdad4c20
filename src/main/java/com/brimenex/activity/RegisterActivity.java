/*
 * Adds one RegisterFragment as the window's whole content on a fresh start; no layout is inflated,
 * and a restore relies on the fragment manager.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.RegisterFragment;

/**
 * Hosts RegisterFragment as the whole screen.
 */
public class RegisterActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RegisterFragment()).commit();
		}
	}
}
