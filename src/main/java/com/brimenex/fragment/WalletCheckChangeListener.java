/*
 * Copies a CompoundButton's checked state into OpenWalletFragment.agreed on every change, true
 * when checked and false when unchecked.
 */
package com.brimenex.fragment;

import android.widget.CompoundButton;

class WalletCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final OpenWalletFragment fragment;

	WalletCheckChangeListener(OpenWalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.agreed = true;
		} else {
			fragment.agreed = false;
		}
	}
}
