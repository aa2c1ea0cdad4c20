package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PagedCallback;
import java.util.List;

/**
 * Runs request code 2008 with three ints and a string and reports the list with the page number.
 */
public class RecordListTask extends RequestTask {

    private List messages;
    private PagedCallback callback;
    int messageType;
    int page;
    int size;
    String userId;
    int loadType;

    /**
     * size and page come before messageType here, but querySystemMessages takes them as
     * messageType, userId, page, size.
     */
    public RecordListTask(int requestCode, int size, int page, boolean background, PagedCallback callback, int messageType, String userId, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
        this.size = size;
        this.page = page;
        this.loadType = loadType;
        this.messageType = messageType;
        this.userId = userId;
    }

    /**
     * loadType is only echoed; the server call never receives it.
     */
    public void deliver() {
        callback.onPagedResult(requestCode, loadType, messages, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {

            case 2008:
                messages = ServerApi.querySystemMessages(messageType, userId, page, size, this);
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
