/*
 * On a fresh start adds one GuideFragment as the window's whole content, with no layout; a
 * restored activity gets the fragment back from the fragment manager instead.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.GuideFragment;

/**
 * The launcher: hosts GuideFragment, which goes on to LaunchActivity once the guide was seen.
 */
public class GuideActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new GuideFragment()).commit();
		}
	}
}
