package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PageListCallback;
import java.util.List;

/**
 * Runs request code 3010 with two string parameters and reports the list with the page number.
 */
public class TicketListTask extends RequestTask {

    private List records;
    private PageListCallback callback;
    private int loadType;
    private String page;
    private String pageSize;

    public TicketListTask(int loadType, boolean background, int requestCode, PageListCallback callback, String page, String pageSize) {
        this.loadType = loadType;
        this.background = background;
        this.requestCode = requestCode;
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * loadType is only echoed from the constructor; the server call never receives it.
     */
    public void deliver() {
        callback.onPageResult(requestCode, loadType, records, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3010:
                records = ServerApi.queryWithdrawRecords(page, pageSize, this);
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
