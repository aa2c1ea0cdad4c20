/*
 * Result hook with request code, result string and errMsg; requestAux passes it to
 * ThreeStringAltTask.
 */
package com.brimenex.callback;

public abstract class AuxCallback extends BaseCallback {

    public abstract void onAuxResult(int requestCode, String result, String errMsg);
}
