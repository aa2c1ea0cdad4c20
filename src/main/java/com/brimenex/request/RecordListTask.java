package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PagedCallback;
import java.util.List;

/**
 * Runs request code 2008 with three ints and a string and reports the list with the page number.
 */
public class RecordListTask extends RequestTask {

    private List messages;
    private PagedCallback callback;
    int firstArg;
    int thirdArg;
    int fourthArg;
    String secondArg;
    int loadType;

    /**
     * fourthArg and thirdArg come before firstArg here, but querySystemMessages takes them in
     * first-to-fourth order.
     */
    public RecordListTask(int requestCode, int fourthArg, int thirdArg, boolean background, PagedCallback callback, int firstArg, String secondArg, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.loadType = loadType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * loadType is only echoed; the server call never receives it.
     */
    public void deliver() {
        callback.onPagedResult(requestCode, loadType, messages, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {

            case 2008:
                messages = ServerApi.querySystemMessages(firstArg, secondArg, thirdArg, fourthArg, this);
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
