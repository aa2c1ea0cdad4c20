package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.FieldsCallback;

/**
 * Runs request code 3022 with five strings and reports one string result.
 */
public class MessageTask extends RequestTask {
    String firstArg;
    String secondArg;
    String thirdArg;
    String fourthArg;
    String fifthArg;
    private FieldsCallback callback;

    public MessageTask(boolean background, int requestCode, FieldsCallback callback, String firstArg, String secondArg, String thirdArg, String fourthArg, String fifthArg) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    public void deliver() {
        callback.onFieldsResult(requestCode, msg, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3022:
                // The server result is stored in the inherited msg field, which deliver()
                // passes on as the result.
                msg = ServerApi.enterTicket(firstArg, secondArg, thirdArg, fourthArg, fifthArg, this);
                // With background set, the task goes to the dispatcher with its code.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
