/*
 * Fades an image in the first time its URI finishes loading and shows it without animation after
 * that. The record of URIs already shown is a static synchronized list, shared by every instance
 * for the life of the process.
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

class ImageFadeInListener2 extends SimpleImageLoadingListener {

    /**
     * Gets one entry per distinct URI that has loaded with a bitmap.
     */
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    ImageFadeInListener2()
    {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        if(loadedImage != null)
        {
            // The view is assumed to be an ImageView, and any other view type throws
            // ClassCastException here.
            ImageView imageView = (ImageView)view;
            // The lookup scans the whole LinkedList.
            boolean firstDisplay = !loadedUris.contains(imageUri);
            if(firstDisplay)
            {
                // Fades in over 500 ms, then records the URI so later loads of it skip the
                // animation.
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUris.add(imageUri);
                return;
            }
        }
    }
}
