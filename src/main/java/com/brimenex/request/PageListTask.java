package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.BlockCallback;
import java.util.List;

/**
 * Runs request code 1006 for one page and reports the list with the load type given at
 * construction.
 */
public class PageListTask extends RequestTask {

    int pageNumber;
    int pageSize;
    int loadType;
    private List results;
    private BlockCallback callback;

    public PageListTask(int requestCode, int pageNumber, int pageSize, boolean background, BlockCallback callback, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.loadType = loadType;
    }

    /**
     * loadType goes out exactly as passed in, because run() never updates it.
     */
    public void deliver() {
        callback.onBlockResult(requestCode, loadType, results, errMsg);
    }

    @Override
    public void run() {
        // Any other request code does nothing, and the callback never fires.
        switch (requestCode) {
            case 1006:
                results = ServerApi.queryBusinessList(pageNumber, pageSize, this);
                // With background set, the task is handed to the dispatcher with its code instead of
                // calling deliver() on this thread.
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
