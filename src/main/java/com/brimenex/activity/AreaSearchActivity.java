/*
 * Inflates activity_area_search, then on a fresh start adds one AreaSearchFragment into its
 * areaSearchContainer, which has to exist in that layout before the transaction runs.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brimenex.R;
import com.brimenex.fragment.AreaSearchFragment;

/**
 * Hosts AreaSearchFragment in areaSearchContainer.
 */
public class AreaSearchActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_search);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.areaSearchContainer, new AreaSearchFragment());
			// commit only schedules the add, so the fragment attaches after onCreate returns, not
			// on this line.
			fragmentTransaction.commit();
		}
	}
}
