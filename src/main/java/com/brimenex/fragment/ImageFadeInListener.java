/*
 * Image-loader listener that fades a non-null bitmap in over 500 ms only on the first completed
 * load of each URI.
 */
package com.brimenex.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageFadeInListener extends SimpleImageLoadingListener {

	/**
	 * This list is separate from ImageFadeInDisplayListener's, so a URI that faded under one
	 * listener still fades once under the other. It is shared by all instances here and only added
	 * to.
	 */
	static final List loadedUris = Collections.synchronizedList(new LinkedList());

	public ImageFadeInListener() {
		super();
	}

	@Override
	public void onLoadingComplete(String uri, View imageView, Bitmap loadedImage) {
		if (loadedImage != null) {
			boolean isFirst = !loadedUris.contains(uri);
			if (isFirst) {
				FadeInBitmapDisplayer.animate((ImageView) imageView, 500);
				loadedUris.add(uri);
			}
		}
	}
}
