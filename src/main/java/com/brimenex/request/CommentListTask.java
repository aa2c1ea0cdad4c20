package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.CreateCallback;
import java.util.List;

/**
 * Runs request code 3017 with two strings and two ints and reports the list with the page number.
 */
public class CommentListTask extends RequestTask {

    String firstArg;
    int thirdArg;
    int fourthArg;
    int loadType;
    String secondArg;
    private List shows;
    private CreateCallback callback;

    /**
     * The ints come before the strings here, but queryShowList takes firstArg, secondArg,
     * thirdArg, fourthArg in that order.
     */
    public CommentListTask(int requestCode, int thirdArg, int fourthArg, String firstArg, String secondArg, boolean background, CreateCallback callback, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.loadType = loadType;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * loadType is only echoed; the server call never receives it.
     */
    public void deliver() {
        callback.onCreateResult(requestCode, loadType, shows, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3017:
                shows = ServerApi.queryShowList(firstArg, secondArg, thirdArg, fourthArg, this);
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
