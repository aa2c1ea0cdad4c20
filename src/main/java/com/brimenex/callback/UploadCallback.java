/*
 * String result hook that requestUpload passes to UploadTask with the idcard image bytes.
 */
package com.brimenex.callback;

public abstract class UploadCallback extends BaseCallback {

    public abstract void onUploadResult(int requestCode, String result, String errMsg);
}
