package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.QueryCallback;
import java.util.List;

/**
 * Runs request code 1002, which takes no arguments besides this task, and reports the list.
 */
public class FavoriteListTask extends RequestTask {

    private List showTypes;
    private QueryCallback callback;

    public FavoriteListTask(int requestCode, boolean background, QueryCallback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.background = background;
    }

    public void deliver() {
        callback.onQueryResult(requestCode, showTypes, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and showTypes stays null.
        switch (requestCode) {
            case 1002:
                showTypes = ServerApi.queryShowTypes(this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering here.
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
