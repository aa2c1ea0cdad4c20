/*
 * Result hook that receives a SignModel, the request code and errMsg.
 */
package com.brimenex.callback;

import com.brimenex.model.SignModel;

public abstract class SignCallback extends BaseCallback {

    public abstract void onSignResult(int requestCode, SignModel signModel, String errMsg);
}
