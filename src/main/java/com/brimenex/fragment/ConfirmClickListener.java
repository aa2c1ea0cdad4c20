/*
 * Click listener that dismisses the dialog field of the given WithDrawForgetFragment, reading the
 * field at click time.
 */
package com.brimenex.fragment;

import android.view.View;

/**
 * Closes WithDrawForgetFragment's notice dialog.
 */
class ConfirmClickListener implements View.OnClickListener {
	final WithDrawForgetFragment fragment;

	ConfirmClickListener(WithDrawForgetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
	}
}
