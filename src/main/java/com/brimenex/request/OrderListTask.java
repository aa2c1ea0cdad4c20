package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.SeatCallback;
import java.util.List;

/**
 * Runs request code 4200 with three ints and reports the list with the page number.
 */
public class OrderListTask extends RequestTask {

    int loadType;
    private List comments;
    private SeatCallback callback;
    private int firstArg;
    private int secondArg;
    private int thirdArg;

    /**
     * thirdArg and secondArg come before firstArg here, but queryCommentList receives them in first,
     * second, third order.
     */
    public OrderListTask(int requestCode, int thirdArg, int secondArg, boolean background, SeatCallback callback, int firstArg, int loadType) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.loadType = loadType;
    }

    /**
     * loadType is only echoed back and is never sent to the server call.
     */
    public void deliver() {
        callback.onSeatResult(requestCode, loadType, comments, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 4200:
                comments = ServerApi.queryCommentList(firstArg, secondArg, thirdArg, this);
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
