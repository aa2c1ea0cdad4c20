/*
 * Reuses the third-party binding form for editing: after super.onCreate fills it, the title
 * changes, avatar taps do nothing and the bind button is hidden.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.view.View;

public class ThiredLoginSubEditActivity extends ThiredLoginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		titleView.setText("编辑");
		avatarView.setOnClickListener(null);
		bindButton.setVisibility(View.GONE);
	}
}
