/*
 * Shared fields for the fragments; onAttach sets the inflater, so it is ready before onCreateView
 * and in every callback after it.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of every fragment here: rootView is the view that onCreateView inflated, and inflater
 * inflates the popups and list views that the fragments build later.
 */
public class BaseFragment extends Fragment {

	protected View rootView;
	protected LayoutInflater inflater;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		inflater = LayoutInflater.from(activity);
	}
}
