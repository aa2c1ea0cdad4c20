/*
 * Delivers a raw shows list plus loadType; requestCreate passes it to CommentListTask.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class CreateCallback extends BaseCallback {
    public abstract void onCreateResult(int requestCode, int loadType, List shows, String errMsg);
}
