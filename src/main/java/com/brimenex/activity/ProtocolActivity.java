/*
 * Shows the activity_protocol layout under a fixed title and closes itself when the back button is
 * tapped.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimenex.R;

/**
 * The e-wallet agreement, opened from OpenWalletFragment.
 */
public class ProtocolActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		((TextView) findViewById(R.id.title_text)).setText("电子钱包协议");
		findViewById(R.id.back_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view given this listener, so any click here ends the screen.
		finish();
	}
}
