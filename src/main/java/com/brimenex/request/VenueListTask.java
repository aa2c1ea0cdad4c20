/*
 * Loads one page of unsold tickets for a performance and returns the list to a BatchCallback with
 * the load type given at construction. For code 3018, run() passes performId, page and pageSize
 * with this task to queryUnsoldTicketList.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.BatchCallback;
import java.util.List;

public class VenueListTask extends RequestTask {
    String performId;
    int page;
    int pageSize;
    int loadType;
    /**
     * Raw List that stays null until run() handles code 3018.
     */
    List tickets;
    private BatchCallback callback;

    /**
     * requestCode comes after background here; performId, page and pageSize reach the server call
     * in the same order as these parameters.
     */
    public VenueListTask(boolean background, int requestCode, BatchCallback callback, String performId, int page, int pageSize, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.performId = performId;
        this.page = page;
        this.pageSize = pageSize;
        this.loadType = loadType;
        this.background = background;
    }

    /**
     * loadType is only echoed; queryUnsoldTicketList never receives it.
     */
    public void deliver() {
        callback.onBatchResult(requestCode, loadType, tickets, errMsg);
    }

    @Override
    public void run() {
        // Other codes leave tickets null and never reach the callback.
        switch (requestCode) {
            case 3018:
                tickets = ServerApi.queryUnsoldTicketList(performId, page, pageSize, this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering here.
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
