/*
 * Uploads raw image bytes as a new avatar and reports the server's string reply to a
 * BinaryCallback. run() handles code 2001 only and passes the array held by the constructor to
 * modifyAvatar.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.BinaryCallback;

public class ImageTask extends RequestTask {
    /**
     * The array reference is stored as given, so changes the caller makes to it before run() are
     * what gets sent.
     */
    byte[] imageData;
    int taskCode;
    private BinaryCallback callback;
    private String result;

    public ImageTask(boolean background, int requestCode, BinaryCallback callback, byte[] imageData) {
        this.background = background;
        this.taskCode = requestCode;
        this.callback = callback;
        this.imageData = imageData;
    }

    /**
     * taskCode holds the request code given to the constructor.
     */
    public void deliver() {
        callback.onBinaryResult(taskCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 2001:
                result = ServerApi.modifyAvatar(imageData, this);
                // With background set, the task goes to the dispatcher with its code.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
