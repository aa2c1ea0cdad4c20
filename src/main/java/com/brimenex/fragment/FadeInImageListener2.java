/*
 * Fades an image in only the first time its URI finishes loading. The static synchronized list
 * remembers shown URIs across all instances, so later loads of the same URI appear without
 * animation.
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

class FadeInImageListener2 extends SimpleImageLoadingListener {

	static final List<String> loadedImageUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A load with no bitmap is not recorded, so a later successful load still fades in.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedImageUris.contains(imageUri);
			if (firstDisplay) {
				// A 500 ms fade.
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedImageUris.add(imageUri);
			}
		}
	}
}
