/*
 * Hides the floating letter on AreaSearchFragment; it runs on the fragment's handler after the
 * delay set when a letter is chosen.
 */
package com.brimenex.fragment;

import android.view.View;

class HideLetterTask implements Runnable {
	final AreaSearchFragment fragment;

	HideLetterTask(AreaSearchFragment areasearchfragment) {
		fragment = areasearchfragment;
	}

	@Override
	public void run() {
		fragment.floatingLetterText.setVisibility(View.GONE);
	}
}
