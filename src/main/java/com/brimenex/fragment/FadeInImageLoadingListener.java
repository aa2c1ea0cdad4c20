/*
 * Plays a 500 ms fade-in the first time a URI finishes loading and records that URI, so later
 * loads of it appear without animation. Its static shownUris is separate from the list in
 * FadeInImageListener. Each class therefore fades a given URI once on its own.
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

class FadeInImageLoadingListener extends SimpleImageLoadingListener
{
    static final List<String> shownUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap image)
    {
        // A load that yields a null bitmap is neither animated nor recorded.
        if (image != null)
        {
            ImageView imageView = (ImageView)view;
            boolean showFromNetwork = !shownUris.contains(imageUri);
            if (showFromNetwork)
            {
                FadeInBitmapDisplayer.animate(imageView, 500);
                shownUris.add(imageUri);
            }
        }
    }
}
