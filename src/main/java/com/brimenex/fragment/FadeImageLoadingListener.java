/*
 * Fades a loaded bitmap in over 500 ms only the first time its URI finishes loading in this
 * process. The static synchronized list records every URI that has already faded, so a later load
 * of the same URI, through any listener instance, displays without animation.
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

/**
 * Fades an image in the first time it is loaded.
 */
class FadeImageLoadingListener extends SimpleImageLoadingListener {

  /** The Constant loadedImageUris. */
  static final List<String> loadedImageUris = Collections
      .synchronizedList(new LinkedList<String>());

  /*
   * (non-Javadoc)
   * @see
   * com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener#onLoadingComplete
   * (java.lang.String, android.view.View, android.graphics.Bitmap)
   */
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    if (loadedImage != null) {
      final ImageView imageView = (ImageView) view;
      // A URI counts as new only if it is absent from the shared list. A null bitmap skips both
      // the fade and the record, and the view must be an ImageView for the cast above to succeed.
      final boolean firstDisplay = !loadedImageUris.contains(imageUri);
      if (firstDisplay) {
        FadeInBitmapDisplayer.animate(imageView, 500);
        loadedImageUris.add(imageUri);
      }
    }
  }

}
