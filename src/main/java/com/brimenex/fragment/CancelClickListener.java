/*
 * Closes the settings confirmation dialog when its button is clicked and does nothing else.
 */
package com.brimenex.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	CancelClickListener(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	public void onClick(View view) {
		fragment.confirmDialog.dismiss();
	}
}
