/*
 * Fades in each image URI the first time it finishes loading and shows it directly on later loads.
 * The record of shown URIs is a static synchronized list, so every instance shares it and it lasts
 * as long as the process.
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

class ImageFadeListener extends SimpleImageLoadingListener {
	static final List shownUris = Collections
			.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap is not animated and its URI is not recorded, so a later successful load of
		// that URI still fades in.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !shownUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				shownUris.add(imageUri);
			}
		}
	}

}
