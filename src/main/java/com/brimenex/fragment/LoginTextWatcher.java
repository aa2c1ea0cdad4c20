/*
 * Implements TextWatcher for the login username field; all three callbacks are empty, so edits
 * leave the field and the screen unchanged.
 */
package com.brimenex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the username field of the login screen. Typing changes nothing else on the screen.
 */
class LoginTextWatcher implements TextWatcher {

	final LoginFragment fragment;

	LoginTextWatcher(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
