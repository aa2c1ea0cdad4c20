/*
 * Fades in a ticket detail image the first time its URI finishes loading; later loads of the same
 * URI show it with no animation.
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

class TicketDetailImageListener extends SimpleImageLoadingListener {
    /**
     * Static and synchronized, so every instance and loader thread shares one record of URIs that
     * have already faded in.
     */
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    TicketDetailImageListener() {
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
