package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.CreateCallback;
import java.util.List;

/**
 * Runs request code 3017 with two strings and two ints and reports the list with the page number.
 */
public class CommentListTask extends RequestTask {

    String cityId;
    int pageSize;
    int page;
    int loadType;
    String categoryId;
    private List shows;
    private CreateCallback callback;

    /**
     * The ints come before the strings here, but queryShowList takes cityId, categoryId,
     * pageSize, page in that order.
     */
    public CommentListTask(int requestCode, int pageSize, int page, String cityId, String categoryId, boolean background, CreateCallback callback, int loadType) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
        this.pageSize = pageSize;
        this.page = page;
        this.loadType = loadType;
        this.categoryId = categoryId;
        this.cityId = cityId;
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
                shows = ServerApi.queryShowList(cityId, categoryId, pageSize, page, this);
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
