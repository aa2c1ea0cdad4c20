/*
 * Puts the scan fragment straight into the window's content view, with no layout, and keeps a
 * public reference to it in scanFragment after both a fresh start and a restore.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.BarCodeScanFragment;

/**
 * Hosts BarCodeScanFragment; the decode handler reaches the fragment through scanFragment.
 */
public class BarCodeScanActivity extends BaseFragmentActivity {

	public BarCodeScanFragment scanFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			scanFragment = new BarCodeScanFragment();
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, scanFragment).commit();
		} else {
			// The fragment manager has already recreated the fragment, so it is looked up by
			// container id rather than built a second time.
			scanFragment = (BarCodeScanFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
	}
}
