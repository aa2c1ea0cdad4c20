/*
 * Fades in a loaded image only the first time its URI appears in this class's static, synchronized
 * list, then records it. Repeat URIs and null bitmaps skip the animation. This list is separate
 * from the login listener's, so a URI already faded there still fades here.
 */
package com.brimenex.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载监听类
 * */
class MyDetailImageListener extends SimpleImageLoadingListener {

	static final List loadedImageUris = Collections.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedImageUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedImageUris.add(imageUri);
			}
		}
	}
}
