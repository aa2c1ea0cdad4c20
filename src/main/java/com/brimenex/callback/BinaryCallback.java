/*
 * Receives an imageUrl string and errMsg; requestBinary passes it to ImageTask with the image
 * bytes.
 */
package com.brimenex.callback;

public abstract class BinaryCallback extends BaseCallback {
    public abstract void onBinaryResult(int requestCode, String imageUrl, String errMsg);
}
