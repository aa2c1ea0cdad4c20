package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.RecordCallback;
import java.util.List;

/**
 * Runs request code 3019 with two ints and a string and reports the list with the page number.
 */
public class GiftListTask extends RequestTask {

    int loadType;
    String performId;
    private List tickets;
    private RecordCallback callback;
    int pageSize;
    int page;

    /**
     * performId, a string, comes first here but last in the querySoldTicketList call.
     */
    public GiftListTask(int requestCode, String performId, int pageSize, int page, boolean background, RecordCallback callback, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
        this.pageSize = pageSize;
        this.page = page;
        this.loadType = loadType;
        this.performId = performId;
    }

    /**
     * loadType is only echoed; the server call never receives it.
     */
    public void deliver() {
        callback.onRecordResult(requestCode, loadType, tickets, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3019:
                tickets = ServerApi.querySoldTicketList(pageSize, page, performId, this);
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
