/*
 * String result hook that requestKeyPair passes to TwoValueTask with old and new passwords.
 */
package com.brimenex.callback;

public abstract class KeyPairCallback extends BaseCallback {
    public abstract void onKeyPairResult(int requestCode, String result, String errMsg);
}
