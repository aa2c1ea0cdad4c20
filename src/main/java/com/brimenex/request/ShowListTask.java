package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.SearchCallback;
import java.util.List;

/**
 * Runs request code 3015 with three int arguments and reports the list with the page number.
 */
public class ShowListTask extends RequestTask {

    private SearchCallback callback;
    List orders;
    int loadType;
    int page;
    int pageSize;
    int orderStatus;

    /**
     * The order is requestCode, loadType, background, callback, then the three ints.
     */
    public ShowListTask(int requestCode, int loadType, boolean background, SearchCallback callback, int page, int pageSize, int orderStatus) {
        this.background = background;
        this.callback = callback;
        this.requestCode = requestCode;
        this.page = page;
        this.pageSize = pageSize;
        this.orderStatus = orderStatus;
        this.loadType = loadType;
    }

    /**
     * loadType is only echoed; queryOrderList gets just the three ints and this task.
     */
    public void deliver() {
        callback.onSearchResult(requestCode, loadType, orders, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3015:
                orders = ServerApi.queryOrderList(page, pageSize, orderStatus, this);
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
