/*
 * Image-loader listener that fades a loaded bitmap in over 500 ms the first time its URI finishes
 * loading. Later completions for the same URI get no animation.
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

class ImageFadeInDisplayListener extends SimpleImageLoadingListener {

	/**
	 * URIs that have already faded in, shared by every instance and wrapped in a synchronized
	 * list. Entries are added here and never removed.
	 */
	static final List loadedUris = Collections.synchronizedList(new LinkedList());

	public ImageFadeInDisplayListener() {
		super();
	}

	@Override
	public void onLoadingComplete(String uri, View imageView, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			boolean isFirst = !loadedUris.contains(uri);
			if (isFirst) {
				// The view must be an ImageView, or the cast throws ClassCastException.
				FadeInBitmapDisplayer.animate((ImageView) imageView, 500);
				loadedUris.add(uri);
			}
		}
	}
}
