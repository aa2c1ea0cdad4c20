/*
 * Ends the given activity whenever its dialog is cancelled or any of its buttons is clicked. One
 * instance can serve as both the click listener and the cancel listener of a dialog.
 */
package com.brimenex.zxing.decode;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the scanner when its error dialog is confirmed or cancelled.
 */
public class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	private final Activity activity;

	public FinishListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		activity.finish();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.finish();
	}
}
