/*
 * Fetches a page of seller tickets for a city and category as a Runnable, then reports the list
 * through a GroupCallback. The constructor stores the filters and flags, and run() performs the
 * query only for code 4500. deliver() then passes requestCode, the list and errMsg to the
 * callback, either directly or after the task is handed to the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.GroupCallback;
import java.util.List;

public class BannerListTask extends RequestTask {
    private String cityId;
    private String categoryId;
    private String page;
    private String pageSize;
    private GroupCallback callback;
    /**
     * Raw List that stays null until run() handles code 4500.
     */
    private List tickets;

    public BannerListTask(boolean background, int requestCode, GroupCallback callback,
                          String cityId, String categoryId, String page, String pageSize) {
        this.background = background;
        this.requestCode = requestCode;
        this.callback = callback;
        this.cityId = cityId;
        this.categoryId = categoryId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void deliver() {
        callback.onGroupResult(requestCode, tickets, errMsg);
    }

    @Override
    public void run() {
        // A code other than 4500 makes no query and never reaches deliver(), so the callback is
        // not called.
        switch (requestCode) {
            case 4500:
                // querySellerTickets receives only the four strings, not this task.
                tickets = ServerApi.querySellerTickets(cityId, categoryId, page, pageSize);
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
