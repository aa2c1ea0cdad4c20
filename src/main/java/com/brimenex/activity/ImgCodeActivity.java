package com.brimenex.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a ticket's QR code image full size, loaded from the "qrcodeimg" URL.
 */
public class ImgCodeActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView codeImage = new ImageView(this);
		setContentView(codeImage);
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("qrcodeimg"), codeImage);
	}
}
