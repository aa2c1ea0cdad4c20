/*
 * Dismisses the settings fragment's confirmation dialog on click; no other state changes.
 */
package com.brimenex.fragment;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	CancelDialogClickListener(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	public void onClick(View view) {
		fragment.confirmDialog.dismiss();
	}
}
