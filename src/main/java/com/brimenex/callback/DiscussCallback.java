/*
 * Receives a DisCussModel and errMsg; requestDiscuss passes it to DisCussTask.
 */
package com.brimenex.callback;

import com.brimenex.model.DisCussModel;

public abstract class DiscussCallback extends BaseCallback {

    public abstract void onDiscussResult(int requestCode, DisCussModel model, String errMsg);
}
