/*
 * Fades in a sell record thumbnail the first time its URI finishes loading; later loads of the
 * same URI show it with no animation.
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

class SellPillImageListener extends SimpleImageLoadingListener {
    /**
     * Static and synchronized, so all instances and loader threads share one record. A URI is
     * added after its first fade.
     */
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    SellPillImageListener() {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // With a null bitmap the URI is not recorded, so the next successful load still fades in.
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            boolean flag;
            if (!loadedUrls.contains(imageUri))
                flag = true;
            else
                flag = false;
            if (flag) {
                // The fade lasts 500 ms.
                FadeInBitmapDisplayer.animate(imageview, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
