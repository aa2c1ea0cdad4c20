/*
 * Sends a byte array and three strings, with the task itself, to ServerApi.modifyIdCard under code
 * 2005 and reports the string reply through an UploadCallback. The constructor takes the bytes
 * first, matching the argument order of the server call. Delivery is immediate on the running
 * thread for foreground tasks; background tasks are handed to the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.UploadCallback;

public class UploadTask extends RequestTask {
    private UploadCallback listener;

    private String response;
    /**
     * Holds the code in place of the inherited requestCode, which is never assigned here.
     */
    int taskCode;
    byte[] payload;
    String firstValue;
    String secondValue;
    String thirdValue;

    public UploadTask(boolean background, int requestCode, UploadCallback listener,
                      byte[] payload, String firstValue, String secondValue, String thirdValue) {
        this.taskCode = requestCode;
        this.listener = listener;
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.background = background;
    }

    public void deliverResult() {
        listener.onUploadResult(taskCode, response, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 2005:
                response = ServerApi.modifyIdCard(payload, firstValue, secondValue, thirdValue, this);
                if (background) {
                    // With background set, the listener is not called here. The task goes to the
                    // queue under taskCode instead.
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliverResult();
                }
                break;
            default:
                break;
        }
    }
}
