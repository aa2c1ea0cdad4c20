/*
 * Shows a fixed-title agreement page whose only action is a back button that closes the activity.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;

public class AgreementActivity extends BaseFragmentActivity implements android.view.View.OnClickListener{

	private ImageView backButton;
	private TextView titleText;
	
	/**
	 * Must run after setContentView, because both views are looked up in the layout set there.
	 * onCreate keeps that order. Clicks from any view other than the back button are ignored.
	 */
	protected void initViews(){
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("注册协议");
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initViews();
	}
}
