/*
 * Shows the about screen by inflating activity_about and writing MyApplication.versionName into
 * tv_about_versions; the layout must be set before findViewById can find that text view.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;

/**
 * 关于: logo and the app version.
 */
public class AboutActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.tv_about_versions)).setText(MyApplication.versionName);
	}
}
