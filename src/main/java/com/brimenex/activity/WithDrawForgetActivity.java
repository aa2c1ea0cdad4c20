/*
 * Lets ForgetPwdActivity run its setup first, then swaps the fragment in the content view for a
 * WithDrawForgetFragment.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.fragment.WithDrawForgetFragment;

/**
 * Hosts WithDrawForgetFragment. It is a ForgetPwdActivity because the fragment's parent casts its
 * host to one; the parent's own fragment is replaced before either is shown.
 */
public class WithDrawForgetActivity extends ForgetPwdActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			// Both transactions run in commit order, so the parent's add happens first and this
			// replace then removes that fragment, leaving only one in the container.
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new WithDrawForgetFragment()).commit();
		}
	}
}
