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
		scanFragment = new BarCodeScanFragment();
		getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, scanFragment).commit();
	}
}
