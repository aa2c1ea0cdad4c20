/*
 * Fades in an order image the first time its URI finishes loading; later loads of the same URI
 * show it with no animation.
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

class OrderImageListener extends SimpleImageLoadingListener {
    /**
     * Static, so the record is shared by every instance. It is synchronized because loader
     * callbacks may come from other threads. A URI is added only after its first fade.
     */
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    OrderImageListener() {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // With a null bitmap the URI is neither animated nor recorded, so the next successful load
        // of it still fades in.
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            boolean firstDisplay;
            if (!loadedUrls.contains(imageUri))
                firstDisplay = true;
            else
                firstDisplay = false;
            if (firstDisplay) {
                // The fade lasts 500 ms.
                FadeInBitmapDisplayer.animate(imageview, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
