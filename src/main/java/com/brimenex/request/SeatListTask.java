/*
 * Queries a price list for one query parameter and reports it to a ListCallback. run() handles
 * code 2007 only, stores the raw List in prices, then delivers directly or through the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ListCallback;
import java.util.List;

public class SeatListTask extends RequestTask {
    int taskCode;
    String queryParam;
    List prices;
    private ListCallback callback;

    /**
     * background is a boxed Boolean unboxed into the inherited boolean field, so passing null
     * throws NullPointerException in the constructor.
     */
    public SeatListTask(Boolean background, int requestCode, ListCallback callback, String queryParam) {
        this.taskCode = requestCode;
        this.callback = callback;
        this.queryParam = queryParam;
        this.background = background;
    }

    public void deliver() {
        callback.onListResult(taskCode, prices, errMsg);
    }

    @Override
    public void run() {
        // taskCode, which holds the constructor's requestCode, selects the branch.
        switch (taskCode) {
            case 2007:
                prices = ServerApi.queryPerformPrices(queryParam, this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering here.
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
