/*
 * Fades an image in over 500 ms the first time its URI finishes loading, and records the URI.
 * Later loads of the same URI show at once. The record is a static list that every instance
 * shares.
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

class FadeInImageListener extends SimpleImageLoadingListener
{
	/**
	 * The contains check in onLoadingComplete scans this list, so its cost grows with the number
	 * of distinct URIs shown.
	 */
	static final List<String> shownUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap image)
	{
		if (image != null)
		{
			ImageView imageView = (ImageView) view;
			boolean showFromNetwork = !(shownUris.contains(imageUri));
			if (!showFromNetwork)
				return;
			FadeInBitmapDisplayer.animate(imageView, 500);
			shownUris.add(imageUri);
		}
	}
}
