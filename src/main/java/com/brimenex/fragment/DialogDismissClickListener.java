/*
 * Click listener that only dismisses the LoadingDialog given to its constructor. The fragment
 * reference is stored, but onClick does not use it.
 */
package com.brimenex.fragment;

import android.view.View;

import com.brimenex.custom.view.LoadingDialog;

class DialogDismissClickListener implements View.OnClickListener {

	final MySystemInfoFragment fragment;

	private final LoadingDialog dialog;

	DialogDismissClickListener(MySystemInfoFragment fragment, final LoadingDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
