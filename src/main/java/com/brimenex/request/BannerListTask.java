package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.GroupCallback;
import java.util.List;

/**
 * Runs request code 4500 and reports the list through GroupCallback.
 */
public class BannerListTask extends RequestTask {
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private String fourthArg;
    private GroupCallback callback;
    private List tickets;

    public BannerListTask(boolean background, int requestCode, GroupCallback callback,
                          String firstArg, String secondArg, String thirdArg, String fourthArg) {
        this.background = background;
        this.requestCode = requestCode;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public void deliver() {
        callback.onGroupResult(requestCode, tickets, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 4500:
                // querySellerTickets receives only the four strings, not this task.
                tickets = ServerApi.querySellerTickets(firstArg, secondArg, thirdArg, fourthArg);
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
