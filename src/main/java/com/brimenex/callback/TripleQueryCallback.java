/*
 * String result hook shared by both requestTripleQuery overloads, each building a MultiValueTask.
 */
package com.brimenex.callback;

public abstract class TripleQueryCallback extends BaseCallback {

    public abstract void onTripleQueryResult(int requestCode, String result, String errMsg);
}
