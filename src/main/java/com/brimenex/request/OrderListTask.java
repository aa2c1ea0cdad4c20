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
    private int commentType;
    private int page;
    private int pageSize;

    /**
     * pageSize and page come before commentType here, but queryCommentList receives them as
     * commentType, page, pageSize.
     */
    public OrderListTask(int requestCode, int pageSize, int page, boolean background, SeatCallback callback, int commentType, int loadType) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.commentType = commentType;
        this.page = page;
        this.pageSize = pageSize;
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
                comments = ServerApi.queryCommentList(commentType, page, pageSize, this);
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
