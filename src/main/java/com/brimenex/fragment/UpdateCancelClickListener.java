/*
 * Closes the settings confirmation dialog that UpdateCheckCallback opened for an update offer,
 * without starting the update.
 */
package com.brimenex.fragment;

import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener {
	final UpdateCheckCallback callback;

	UpdateCancelClickListener(UpdateCheckCallback updatecheckcallback) {
		this.callback = updatecheckcallback;
	}

	public void onClick(View view) {
		callback.fragment.confirmDialog.dismiss();
	}
}
