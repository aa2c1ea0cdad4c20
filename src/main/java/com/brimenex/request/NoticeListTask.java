package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.StringPairCallback;

/**
 * Runs request code 3016 with a string and a flag and reports one string result.
 */
public class NoticeListTask extends RequestTask {
    String ticketId;
    String result;
    boolean type;
    private StringPairCallback callback;

    /**
     * type comes last in the constructor but is the second argument to changeTicketShelf.
     */
    public NoticeListTask(boolean background, int requestCode, StringPairCallback callback, String ticketId, boolean type) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.type = type;
        this.ticketId = ticketId;
    }

    public void deliver() {
        callback.onStringPairResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3016:
                result = ServerApi.changeTicketShelf(ticketId, type, this);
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
