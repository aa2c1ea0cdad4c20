/*
 * On confirmation, shows the activity's managed dialog 0, runs the fragment's cache clearing, then
 * closes the confirmation dialog.
 */
package com.brimenex.fragment;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	ClearCacheClickListener(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	public void onClick(View view) {
		fragment.activity.showDialog(0);
		fragment.clearCache();
		fragment.confirmDialog.dismiss();
	}
}
